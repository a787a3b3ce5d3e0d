/*
 * Loads full book rows for a list of book ids in one SQL query and turns each row into a
 * BookEntity. The ids are bound one per placeholder, and the query runs on the database of the
 * BookDao that the store is cast to. Each cursor row is read by column name into the entity, and
 * the two cover columns are folded into an optional BookBadge. The cursor and the query are
 * released in a finally block whatever happens while reading.
 */
package com.elritix.data.database

import androidx.room.RoomSQLiteQuery
import com.facebook.appevents.i_2
import app.book.dao.BookDao
import app.book.dao.ItemStore
import app.book.entity.BookBadge
import app.book.entity.BookEntity
import kotlin.jvm.internal.n_2
import androidx.room.util.CursorUtil
import kotlinx.coroutines.c0_2

/**
 * Used as a plain function from a list of book ids to the matching books. The store passed in must
 * be a BookDao, because invoke casts it and a different implementation throws ClassCastException
 * there.
 */
internal class AutoSubscribeBooksQuery(private val bookDao: ItemStore) : Function1<List<Int>, List<BookEntity>> {
    override fun invoke(it: List<Int>): List<BookEntity> {
        // The list is copied to an IntArray so its size is taken once and the ids are bound in
        // order. An empty list leaves the binding loop below with nothing to bind.
        val bookIds = it.toIntArray()
        val dao = this.bookDao as BookDao
        val builder = StringBuilder()
        builder.append("select * from book where bookId in (")
        val length = bookIds.size
        // one placeholder per requested book id
        i_2.a(builder, length)
        // The closing parenthesis goes after the placeholders written above, which completes the
        // IN list.
        val query = RoomSQLiteQuery.a(length, builder.append(")").toString())
        // SQLite bind positions start at 1, so the id at array index k goes to placeholder k + 1.
        // For ids [7, 9], 7 binds to position 1 and 9 to position 2.
        var index = 1
        for (bookId in bookIds) {
            query.bindLong(index, bookId.toLong())
            index++
        }
        val db = dao.db
        // Room checks here that this blocking read is not issued from inside a suspending
        // transaction, and throws instead of running if it is.
        db.assertNotSuspendingTransaction()
        val cursor = c0_2.v(db, query, false)
        try {
            // Each column position is looked up by name once before the loop, so the table's
            // column order does not matter. A missing column throws from getColumnIndexOrThrow
            // before any row is read.
            val bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
            val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
            val chapterCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount")
            val authorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorName")
            val authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId")
            val captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption")
            val shortCaptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption")
            val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
            val subcategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subcategory")
            val lastChapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId")
            val lastChapterTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle")
            val chapterUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime")
            val voteNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber")
            val readNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readNumber")
            val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label")
            val tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags")
            val wordCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wordCount")
            val sectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionId")
            val entireSubscribeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe")
            val bookUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime")
            val chapterLatestUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate")
            val evaluationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "evaluation")
            val bookUpdateStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState")
            val scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score")
            val bookTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookTag")
            val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val copyrightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "copyright")
            val isOriginalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal")
            val ageClassIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ageClass")
            val authorHomeLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink")
            val totalPvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPv")
            val vipBookLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel")
            val bookVipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookVip")
            val isVipPreemptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt")
            val isShortStoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShortStory")
            val vertIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vert")
            val horzIndex = CursorUtil.getColumnIndexOrThrow(cursor, "horz")
            // Rows come back in whatever order the database yields them, not in the order of the
            // requested ids. An id asked for twice still matches its row only once, because IN
            // tests membership, and ids with no row are simply absent from the result.
            val list = ArrayList<BookEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // A cover exists only when at least one of vert and horz is non-null. With both
                // NULL the entity gets null; with one NULL the badge carries null for that side
                // only, so vert 'a' with horz NULL gives BookBadge('a', null).
                val cover = if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                    null
                } else {
                    BookBadge(
                        if (cursor.isNull(vertIndex)) null else cursor.getString(vertIndex),
                        if (cursor.isNull(horzIndex)) null else cursor.getString(horzIndex)
                    )
                }
                // Flag columns stored as integers become booleans by a non-zero test:
                // entireSubscribe 2 reads as true and 0 as false, and the same holds for
                // bookUpdateState and isShortStory. isOriginal, vipBookLabel, bookVip and
                // isVipPreempt stay as raw ints.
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
            // Closing the cursor and releasing the query run even when mapping a row throws, so
            // neither is left open on failure.
            cursor.close()
            query.release()
        }
    }
}
