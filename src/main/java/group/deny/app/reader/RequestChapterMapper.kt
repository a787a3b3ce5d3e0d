/*
 * Builds the display item for a delivered chapter together with the distinct positions of the
 * current user's bookmarks in it. A Room query runs by hand on the bookmark DAO's database, each
 * row becomes a BookmarkEntity, and MessageMappers turns them into Bookmarks whose positions alone
 * are kept. The item takes position and direction from the constructor, sets the flag
 * PreloadChapterMapper leaves false, and marks the page when prevChapter is null.
 */
package group.deny.app.reader

import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.domain.model.ChapterDetail
import app.book.entity.BookmarkEntity
import mapper.MessageMappers
import app.model.Bookmark

class RequestChapterMapper(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val position: Int,
    private val direction: Int
) : Function1<ChapterDetail, ContentItem> {

    override fun invoke(content: ChapterDetail): ContentItem {
        val bookmarkRepository = viewModel.bookmarkRepository
        // Bookmarks are filtered by this user id, so rows saved under other users stay out.
        val userId = AppStores.currentUserId()
        val bookmarkDao = bookmarkRepository.coreStore.database.local.appDatabase.bookmarkDao()

        // Bookmarks of the delivered chapter for the current user
        val query = androidx.room.RoomSQLiteQuery.acquire("select * from bookmark where chapterId=? and bookId=? and userId=?", 3)
        // Values follow the order of the ? marks: content.id, then bookId, then userId.
        query.n(1, content.id.toLong())
        query.n(2, viewModel.bookId.toLong())
        query.n(3, userId.toLong())
        // assertNotSuspendingTransaction keeps this blocking read from running inside a suspending
        // Room transaction on the same thread.
        val roomDatabase = bookmarkDao.database as androidx.room.RoomDatabase
        roomDatabase.assertNotSuspendingTransaction()
        val cursor = kotlinx.coroutines.c0_2.v(roomDatabase, query, false)
        // The try yields the list as its value, and finally closes the cursor even when a column
        // lookup or row read fails.
        val entities = try {
            // A missing column throws IllegalArgumentException here, so a schema mismatch stops
            // the read instead of yielding wrong values.
            val bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId")
            val chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId")
            val chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition")
            val indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition")
            val chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle")
            val markDescIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "markDesc")
            val createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val list = ArrayList<BookmarkEntity>(cursor.count)
            // An empty result leaves the list empty, and the page then carries no bookmark
            // positions.
            while (cursor.moveToNext()) {
                val entity = BookmarkEntity(
                    cursor.getInt(bookIdIndex),
                    cursor.getInt(chapterIdIndex),
                    cursor.getInt(chapterPositionIndex),
                    cursor.getInt(indexPositionIndex),
                    cursor.getString(chapterTitleIndex),
                    cursor.getString(markDescIndex),
                    cursor.getLong(createTimeIndex),
                    cursor.getInt(userIdIndex)
                )
                // id is not a constructor argument, so it is set after the entity is built.
                entity.id = cursor.getInt(idIndex)
                list.add(entity)
            }
            list
        } finally {
            cursor.close()
            query.b()
        }

        // Only positions remain; toSet drops repeats and keeps first-seen order, so 120, 40, 120
        // become 120, 40, and each is then widened to Long for ChapterPage.
        val progresses = entities
            .map(MessageMappers::toBookmark)
            .map(Bookmark::position)
            .toSet()
            .toMutableList()

        // Bookmarks are queried by content.id, the same chapter id the page carries.
        return ContentItem(
            content.id, position, direction,
            true,
            ChapterPage(
                content.id, content.name,
                content.content, content.prevChapter == null,
                ArrayList(progresses.map { it.toLong() })
            )
        )
    }
}
