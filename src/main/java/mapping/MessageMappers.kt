package mapping

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Book
import com.elritix.data.BookRepository
import io.reactivex.Single

/** The catalog screen's book lookups. */
object MessageMappers {

    /** The book bookId names, as the repository holds it with its shelf entry. */
    @JvmStatic
    fun getBookWithChapter(bookRepo: BookRepository, bookId: Int): Single<Book> =
        bookRepo.getBookAndExtension(bookId).map { it.first }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
