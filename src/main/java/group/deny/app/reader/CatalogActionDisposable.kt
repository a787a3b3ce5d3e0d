/*
 * Returns a Completable for the auto-subscribe change: the Single from setAutoSubscribeAsync hands
 * its chapter list to CatalogActionAcceptList and any error to CatalogActionAcceptError.
 */
package group.deny.app.reader

import reactive.ChapterContent

class CatalogActionDisposable(private val viewModel: BookReaderViewModel) : Function1<Boolean, ChapterContent> {

    override fun invoke(content: Boolean): ChapterContent {
        val catalog = viewModel.bookRepository.setAutoSubscribeAsync(viewModel.bookId, content)
        val withList = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            catalog, FunctionAdapter(0, CatalogActionAcceptList(viewModel))
        )
        // ignoreElement drops the list, and onErrorComplete completes after the error has already
        // been reported, so callers never see the error.
        return io.reactivex.internal.operators.single.SingleDoOnError(
            withList, FunctionAdapter(1, CatalogActionAcceptError(viewModel))
        )
            .ignoreElement()
            .onErrorComplete()
    }
}
