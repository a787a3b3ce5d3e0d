/*
 * Adds books to the shelf through BookLocalProvider and reads the rows back by user id and book id
 * given as a string. All provider and DAO work runs on a single-thread executor. User 5 gets book
 * 11, then book 12, then book 11 again under another folder name. The rows show what a repeated
 * add keeps, how order grows, and that rows belong to one user.
 */
package com.elritix.data.database

import app.book.entity.BookEntity
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The book shelf in the app's database: what adding a book from the store or the detail page keeps. */
@RunWith(RobolectricTestRunner::class)
class BookShelfStoreTest {

    private val io = Executors.newSingleThreadExecutor()

    @After
    fun stopIo() {
        io.shutdown()
    }

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Test
    fun addsEachBookOnceAfterTheLastOnePerUser() {
        val provider = onIo { BookLocalProvider(DatabaseHolder(RuntimeEnvironment.getApplication())) }
        val lantern = BookEntity(bookId = 11, name = "The Lantern Road")
        val orchard = BookEntity(bookId = 12, name = "The Orchard Case")
        onIo {
            provider.addBookToShelf(lantern, 5, "Shelf")
            provider.addBookToShelf(orchard, 5, "Shelf")
            // A second add of book 11 must keep the first row, so its folder stays "Shelf" rather
            // than "Elsewhere".
            provider.addBookToShelf(lantern, 5, "Elsewhere")
        }
        val dao = provider.db.appDatabase.bookShelfDao()
        val first = onIo { dao.findByUserAndTid(5, "11") }!!
        val second = onIo { dao.findByUserAndTid(5, "12") }!!
        assertEquals("The Lantern Road", first.bookName)
        assertEquals("Shelf", first.folderName)
        // The zero tolerance means the later book's order is exactly one past the earlier one's,
        // e.g. 3.0 then 4.0.
        assertEquals(first.order + 1f, second.order, 0f)
        // User 6 added nothing, so book 11 has no row for that user.
        assertNull(onIo { dao.findByUserAndTid(6, "11") })
    }
}
