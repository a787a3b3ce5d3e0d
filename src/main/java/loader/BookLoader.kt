package loader

import app.book.dao.toBook
import app.model.Book
import com.elritix.data.BookDataRepository
import com.google.android.gms.internal.measurement.m0_2
import io.reactivex.Single

/** Loads one book's details from the server for the book repository. */
object BookLoader {
    fun load(repository: BookDataRepository, bookId: Int): Single<Book> =
        m0_2.k(repository.coreStore.networkApi.service.getBook(bookId)).map { it.toBook() }
}
