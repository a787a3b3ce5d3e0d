package com.elritix.data.database

import androidx.room.RoomSQLiteQuery
import com.facebook.appevents.i_2
import app.book.dao.BookDao
import app.book.dao.ItemStore
import app.book.entity.BookBadge
import app.book.entity.BookEntity
import kotlin.jvm.internal.n_2
import kotlinx.coroutines.c0_2

/**
 * Maps each book row whose bookId is in the list to a BookEntity. Ids with no row add nothing, so
 * the result can be shorter than the input, and its order follows the cursor, not the input.
 */
internal class AutoSubscribeBooksQuery(private val bookDao: ItemStore) : Function1<List<Int>, List<BookEntity>> {
    override fun invoke(it: List<Int>): List<BookEntity> {
        val bookIds = it.toIntArray()
        val dao = this.bookDao as BookDao
        val builder = StringBuilder()
        builder.append("select * from book where bookId in (")
        val length = bookIds.size
        // one placeholder per requested book id
        i_2.a(builder, length)
        val query = RoomSQLiteQuery.a(length, builder.append(")").toString())
        // SQLite bind positions start at 1, so ids go to placeholders 1 through length, one each.
        var index = 1
        for (bookId in bookIds) {
            query.bindLong(index, bookId.toLong())
            index++
        }
        val db = dao.db
        // Room throws here if this blocking read runs inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(db, query, false)
        try {
            val bookIdIndex = n_2.f(cursor, "bookId")
            val nameIndex = n_2.f(cursor, "name")
            val chapterCountIndex = n_2.f(cursor, "chapterCount")
            val authorNameIndex = n_2.f(cursor, "authorName")
            val authorIdIndex = n_2.f(cursor, "authorId")
            val captionIndex = n_2.f(cursor, "caption")
            val shortCaptionIndex = n_2.f(cursor, "shortCaption")
            val categoryIndex = n_2.f(cursor, "category")
            val subcategoryIndex = n_2.f(cursor, "subcategory")
            val lastChapterIdIndex = n_2.f(cursor, "lastChapterId")
            val lastChapterTitleIndex = n_2.f(cursor, "lastChapterTitle")
            val chapterUpdateTimeIndex = n_2.f(cursor, "chapterUpdateTime")
            val voteNumberIndex = n_2.f(cursor, "voteNumber")
            val readNumberIndex = n_2.f(cursor, "readNumber")
            val statusIndex = n_2.f(cursor, "status")
            val labelIndex = n_2.f(cursor, "label")
            val tagsIndex = n_2.f(cursor, "tags")
            val wordCountIndex = n_2.f(cursor, "wordCount")
            val sectionIdIndex = n_2.f(cursor, "sectionId")
            val entireSubscribeIndex = n_2.f(cursor, "entireSubscribe")
            val bookUpdateTimeIndex = n_2.f(cursor, "bookUpdateTime")
            val chapterLatestUpdateIndex = n_2.f(cursor, "chapterLatestUpdate")
            val evaluationIndex = n_2.f(cursor, "evaluation")
            val bookUpdateStateIndex = n_2.f(cursor, "bookUpdateState")
            val scoreIndex = n_2.f(cursor, "score")
            val bookTagIndex = n_2.f(cursor, "bookTag")
            val createTimeIndex = n_2.f(cursor, "createTime")
            val copyrightIndex = n_2.f(cursor, "copyright")
            val isOriginalIndex = n_2.f(cursor, "isOriginal")
            val ageClassIndex = n_2.f(cursor, "ageClass")
            val authorHomeLinkIndex = n_2.f(cursor, "authorHomeLink")
            val totalPvIndex = n_2.f(cursor, "totalPv")
            val vipBookLabelIndex = n_2.f(cursor, "vipBookLabel")
            val bookVipIndex = n_2.f(cursor, "bookVip")
            val isVipPreemptIndex = n_2.f(cursor, "isVipPreempt")
            val isShortStoryIndex = n_2.f(cursor, "isShortStory")
            val vertIndex = n_2.f(cursor, "vert")
            val horzIndex = n_2.f(cursor, "horz")
            // Sized to the row count, so the list never grows while filling.
            val list = ArrayList<BookEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // cover stays null only when both vert and horz are null. If either is set, a
                // BookBadge is built and the missing side is null.
                val cover = if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                    null
                } else {
                    BookBadge(
                        if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex),
                        if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)
                    )
                }
                list.add(
                    BookEntity(
                        cursor.getInt(bookIdIndex),
                        cursor.getString(nameIndex),
                        cursor.getInt(chapterCountIndex),
                        cursor.getString(authorNameIndex),
                        cursor.getInt(authorIdIndex),
                        cover,
                        cursor.getString(captionIndex),
                        cursor.getString(shortCaptionIndex),
                        cursor.getString(categoryIndex),
                        cursor.getString(subcategoryIndex),
                        cursor.getInt(lastChapterIdIndex),
                        cursor.getString(lastChapterTitleIndex),
                        cursor.getLong(chapterUpdateTimeIndex),
                        cursor.getInt(voteNumberIndex),
                        cursor.getInt(readNumberIndex),
                        cursor.getInt(statusIndex),
                        cursor.getString(labelIndex),
                        cursor.getString(tagsIndex),
                        cursor.getInt(wordCountIndex),
                        cursor.getInt(sectionIdIndex),
                        cursor.getInt(entireSubscribeIndex) != 0,
                        cursor.getLong(bookUpdateTimeIndex),
                        cursor.getLong(chapterLatestUpdateIndex),
                        cursor.getString(evaluationIndex),
                        cursor.getInt(bookUpdateStateIndex) != 0,
                        cursor.getFloat(scoreIndex),
                        cursor.getString(bookTagIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getString(copyrightIndex),
                        cursor.getInt(isOriginalIndex),
                        cursor.getString(ageClassIndex),
                        cursor.getString(authorHomeLinkIndex),
                        cursor.getString(totalPvIndex),
                        cursor.getInt(vipBookLabelIndex),
                        cursor.getInt(bookVipIndex),
                        cursor.getInt(isVipPreemptIndex),
                        cursor.getInt(isShortStoryIndex) != 0
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }
}
