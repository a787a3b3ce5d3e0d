package com.elritix.data

import app.book.dao.toBook
import app.book.dao.toBookTopic
import app.book.dao.toSearchBook
import app.model.BookTopicList
import app.model.EndPageBook
import app.model.EndPageCover
import app.model.GenreItem
import app.model.Pagination
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookTopicListModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.SearchBookModel
import mapper.toImage

// The recommendation repository's mappings from server replies to the screens' models.

/** A page of a genre's books. */
internal fun PaginationModel<SearchBookModel>.toRecommendCategory() =
    Pagination(data.map { it.toSearchBook() }, total, next, nextToken, allTotal)

/** A genre as the genre screen lists it; the reply's genres are already the section's own. */
@Suppress("UNUSED_PARAMETER")
internal fun GenreModel.toBookTag(section: Int) = GenreItem(id, name, icon, section)

/** A topic with its books; books without a cover are left out. */
internal fun BookTopicListModel.toBookTopicList() =
    BookTopicList(topic?.toBookTopic(), books.filter { !it.cover?.vert.isNullOrEmpty() }.map { it.toTopicBook() })

/** A topic's book as its list shows it (TopicAdapter): title, author, words, votes and state. */
internal fun BookModel.toTopicBook() =
    app.model.TopicBook(id, name, authorName, intro, cover?.toImage(), status, wordCount, voteNumber)

/** A book recommended at the end of a book. */
internal fun BookModel.toEndPageBook() = EndPageBook(
    id = id,
    name = name,
    status = status,
    total = chapterCount,
    readNum = readNumber.toString(),
    subclassName = subclassName,
    badge = badgeText,
    cover = EndPageCover(cover?.vert.orEmpty())
)
