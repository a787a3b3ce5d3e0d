package com.elritix.data

import app.book.entity.BookEntity
import app.model.Book

/**
 * The book table's row for a book from the server: the shelf and the reading history list a
 * library row only joined with its book row (the extend_book view), so a fetched book is kept.
 */
internal fun Book.toBookEntity() = BookEntity(
    bookId = id,
    name = name,
    chapterCount = chapterCount,
    authorName = authorName,
    authorId = authorId,
    cover = cover,
    caption = intro,
    shortCaption = shortIntro,
    category = category,
    subcategory = subCategory,
    lastChapterId = lastChapterId,
    lastChapterTitle = latestChapterTitle,
    chapterUpdateTime = updateTime,
    voteNumber = voteNumber,
    readNumber = readNumber,
    status = status,
    label = label,
    tags = tags,
    wordCount = wordCount,
    sectionId = sectionId,
    entireSubscribe = wholeSubscribe,
    evaluation = evaluation,
    score = score,
    bookTag = bookTags,
    createTime = createTime,
    copyright = copyright,
    isOriginal = isOriginal,
    ageClass = ageClass,
    authorHomeLink = authorHomeLink,
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    bookVip = bookVip,
    isVipPreempt = isVipPreempt
)

/** Keeps the book's row in the book table (blocking: call it off the main thread). */
internal fun BookDataRepository.storeBook(book: Book): Book {
    coreStore.database.upsertBook(book.toBookEntity())
    return book
}
