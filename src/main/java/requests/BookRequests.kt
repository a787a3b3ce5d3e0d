package requests

import app.model.Book
import com.elritix.data.BookRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import of.BookDataSource

/** Requests the screens make on a book repository they hold as a BookDataSource. */
object BookRequests {

    /** The book with that id, from the repository behind the source, handed on on the main thread. */
    @JvmStatic
    fun fetchBook(source: BookDataSource, bookId: Int): Single<Book> =
        (source as BookRepository).getBook(bookId).observeOn(AndroidSchedulers.mainThread())
}
