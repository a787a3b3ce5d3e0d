/*
 * Checks that the book repository lists a book once after it is added twice and lists nothing
 * after it is removed. The repository talks to an ApiServer on a URL taken after it starts, and
 * the book's row is put straight into the book DAO before any repository call. Repository and DAO
 * work runs on a single-thread executor, and the executor and server are stopped after each test.
 */
package com.elritix.data

import app.book.entity.BookEntity
import com.elritix.common.network.ApiClient
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** The reader's library, as the book repository adds a book to it, lists it and takes it off again. */
@RunWith(RobolectricTestRunner::class)
class BookLibraryTest {

    private val io = Executors.newSingleThreadExecutor()
    private val server = ApiServer()

    @After
    fun stop() {
        io.shutdown()
        server.stop()
    }

    /**
     * Submits the block to the one io thread and blocks until it ends; a failure inside comes back
     * from get() wrapped in an ExecutionException.
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Test
    fun anAddedBookIsListedUntilItIsRemoved() {
        server.start(0)
        val store = CoreStore(RuntimeEnvironment.getApplication(), ApiClient(server.url()))
        val books = BookDataRepository(store)
        onIo { store.database.local.appDatabase.bookDao().putItem(BookEntity(bookId = 11, name = "The Lantern Road")) }
        // Maps each library entry to its extension's bookId, from the first emission only.
        fun listed() = onIo { books.getBookLibrary().blockingFirst().map { it.extension.bookId } }

        onIo { books.addBookToLibrary(11) }
        // Adding the same id a second time must still leave one entry, as the next assertion
        // expects listOf(11).
        onIo { books.addBookToLibrary(11) }
        assertEquals(listOf(11), listed())
        onIo { books.removeFromLibrary(11) }
        assertEquals(emptyList<Int>(), listed())
    }
}
