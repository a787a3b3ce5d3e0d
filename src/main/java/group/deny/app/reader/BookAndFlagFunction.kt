/*
 * Acts as an RxJava BiFunction that casts the first value to BookAndExtension, emits true on
 * bookSubject only for a logged-out user with a non-ad-free book and no valid VIP, and returns the
 * extension.
 */
package group.deny.app.reader

import app.model.BookAndExtension
import com.evbetor.app.injection.RepositoryProvider as AppStores
class BookAndFlagFunction(val viewModel: BookReaderViewModel) :
    io.reactivex.functions.BiFunction<Any?, Any?, Any> {
    override fun apply(bookAndExtension: Any, flag: Any): Any {
        val bookWithExtension = bookAndExtension as BookAndExtension
        viewModel.bookSubject.onNext(
            !AppStores.coreStore.isLoggedIn && !bookWithExtension.book.isAdFree && !viewModel.isVipValid()
        )
        return bookWithExtension.extension
    }
}
