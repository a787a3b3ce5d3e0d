package com.elritix.data

import app.book.entity.BookEntity
import app.book.entity.BookLibraryEntity
import app.book.entity.ExtendBookEntity
import app.model.BatchSubscribeCount
import app.model.Book
import app.model.BookAndExtension
import app.model.BookExtension
import app.model.ChapterSubscribeInfo
import app.model.CloudShelf
import app.model.ObserverCountResult
import app.model.Pagination
import app.model.ReadLogItem
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.BatchSubscribeCountModel
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.ChapterSubscribeInfoModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import mapper.toImage
import model.ReadLog

// The book repository's mappings from stored rows and server replies to the screens' models.

/** A stored book as the screens take it. */
internal fun BookEntity.toBook() = Book(
    id = bookId,
    sectionId = sectionId,
    name = name,
    authorName = authorName,
    authorId = authorId,
    authorHomeLink = authorHomeLink,
    label = label,
    intro = caption,
    shortIntro = shortCaption,
    tags = tags,
    bookTags = bookTag,
    updateTime = bookUpdateTime,
    chapterCount = chapterCount,
    lastChapterId = lastChapterId,
    latestChapterTitle = lastChapterTitle,
    wordCount = wordCount,
    status = status,
    category = category,
    subCategory = subcategory,
    wholeSubscribe = entireSubscribe,
    voteNumber = voteNumber,
    readNumber = readNumber,
    evaluation = evaluation,
    cover = cover,
    score = score,
    createTime = createTime,
    copyright = copyright,
    isOriginal = isOriginal,
    ageClass = ageClass,
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    bookVip = bookVip,
    isVipPreempt = isVipPreempt
)

/** The user's library row of a book: where reading stopped and whether it is on the shelf. */
internal fun BookLibraryEntity.transform() = BookExtension(
    bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe,
    uid, isGive == 1, badgeText, badgeColor, 0, firstChapterId
)

internal fun ExtendBookEntity.transform() = BookAndExtension(
    book.toBook(),
    BookExtension(
        bookId, chapterId, chapterPosition, indexPosition, chapterTitle, readTime, favorite, autoSubscribe,
        uid, isGive == 1, badgeText, badgeColor, 0, firstChapterId,
        progress = if (book.chapterCount == 0) 0 else (indexPosition + 1) * 100 / book.chapterCount
    )
)

internal fun CloudShelfModel.transform() = CloudShelf(
    bookId, favTime, bookName, bookUpdate, lastChapterId, lastChapterTitle, cover?.toImage(), isGive == 1, status,
    subclassName
)

internal fun ReadLogModel.transform() = ReadLog(bookId, chapterId, chapterTitle, chapterPosition, readTime)

internal fun ReadLogItemModel.transform() = ReadLogItem(
    bookId = bookId,
    bookName = book?.name.orEmpty(),
    chapterId = chapterId,
    chapterTitle = chapterTitle,
    chapterCode = 0,
    position = 0,
    readTime = readTime,
    bookCover = book?.cover?.vert.orEmpty(),
    section = book?.sectionId,
    bookUpdate = book?.updateTime ?: 0L,
    lastChapterCode = book?.lastChapterId ?: 0,
    className = book?.className.orEmpty(),
    subclassName = book?.subclassName.orEmpty(),
    cover = book?.cover?.toImage(),
    bookChapters = book?.chapterCount ?: 0
)

/** A page of the user's cloud read log. */
internal fun PaginationModel<ReadLogItemModel>.transform() =
    Pagination(data.map { it.transform() }, total, next, nextToken, allTotal)

/** The reply gives the price and discount only; the chapter's own fields stay empty. */
internal fun ChapterSubscribeInfoModel.transform() = ChapterSubscribeInfo(
    0, "", price, "", "", 0, false, price, price, 0, discount.toFloat(), ""
)

/** The batch sizes offered, each as the choice the batch unlock sheet lists. */
internal fun BatchSubscribeCountModel.transform() = BatchSubscribeCount(list.map { app.model.SubscribeCountItem(it) }, count)

/** The batch quote: how many chapters it holds, their list price and the coins the batch costs. */
internal fun BatchSubscribeInfoModel.transform() =
    ObserverCountResult(count = chapterNum, price = price, discountPrice = coin)
