/*
 * Copies a new list of shelf entries onto a user's shelf inside one Room transaction, placing each
 * entry after the user's current highest positions. The rows returned by getLocalBooks that are
 * not in the new list then get further positions through updatePosition. Finally deleteByUser and
 * clear are called. The whole step runs only when the shelf count given at construction is at most
 * 100.
 */
package com.elritix.data.database

import app.book.entity.BookShelfEntity

internal class BookShelfMigrationCallback(
    private val shelfCount: Int,
    private val provider: BookLocalProvider,
    private val userId: Int,
    private val newBookShelfList: List<BookShelfEntity>
) : Function1<List<BookShelfEntity>, Unit> {
    companion object {
        /**
         * Each new entry is inserted as a fresh row for userId, with the top folder name and the
         * next order and orderFile, and its own position fields are dropped. With a current
         * maximum order of 5, three entries get orders 6, 7 and 8.
         */
        fun runMigration(provider: BookLocalProvider, userId: Int, newBookShelfList: List<BookShelfEntity>) {
            val dao = provider.database.database.bookShelfDao()
            var maxOrderFile = dao.getMaxOrderFile(userId)
            var maxOrder = dao.getMaxOrder(userId)
            newBookShelfList.forEach { entity ->
                maxOrder += 1f
                maxOrderFile += 1f
                val fileName = provider.getTopFolderName(userId)
                dao.insert(
                    BookShelfEntity(
                        userId,
                        entity.sectionId,
                        entity.bookStatus,
                        entity.bookUpdate,
                        entity.bookChapters,
                        entity.lastChapterId,
                        entity.lastChapterTitle,
                        entity.isGive,
                        entity.bookId,
                        entity.bookName,
                        entity.subClassName,
                        entity.cover,
                        entity.badgeText,
                        entity.badgeColor,
                        entity.tId,
                        fileName,
                        maxOrderFile,
                        maxOrder,
                        entity.top,
                        entity.createTime,
                        entity.bookUpdateState
                    )
                )
            }
            // 将书架上为本地的书与补充书籍对比，得到为补充的书籍
            val list = dao.getLocalBooks().filter {
                newBookShelfList.find { o -> it.bookId == o.bookId } == null
            }
            if (list.isNotEmpty()) {
                // Positions continue from where the inserts stopped, so these rows land after
                // every newly inserted entry.
                list.forEach {
                    maxOrder += 1f
                    maxOrderFile += 1f
                    dao.updatePosition(userId, maxOrder, maxOrderFile, it.bookId)
                }
            }
            dao.deleteByUser(userId)
            dao.clear()
        }
    }

    /**
     * Works on the list given at construction. With a shelf count above 100 the call returns
     * without touching the database. Running inside runInTransaction makes the inserts, position
     * updates and deletes commit or roll back together.
     */
    override fun invoke(p1: List<BookShelfEntity>) {
        // 小于100本老老实实的分配操作
        if (shelfCount <= 100) {
            provider.database.database.runInTransaction(Runnable {
                runMigration(provider, userId, newBookShelfList)
            })
        }
    }
}
