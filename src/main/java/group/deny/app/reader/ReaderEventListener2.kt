/*
 * Implements kg.c_2's b. When AppStores.getCoreCount() is positive, it adds the result of
 * syncBooks for this bookId, with an empty second array, to the view model's disposables.
 */
package group.deny.app.reader

import com.evbetor.app.injection.RepositoryProvider as AppStores
class ReaderEventListener2(val viewModel: BookReaderViewModel) : kg.c_2 {
    override fun b(event: io.reactivex.CompletableEmitter) {
        if (AppStores.getCoreCount() > 0) {
            viewModel.addDisposable(
                viewModel
                    .bookRepository2
                    .syncBooks(intArrayOf(viewModel.bookId), intArrayOf())
                    .e()
            )
        }
    }
}
