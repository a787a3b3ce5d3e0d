package group.deny.app.reader

import app.model.BookAndExtension

class GetBookConsumer(private val viewModel: BookReaderViewModel) : Function1<BookAndExtension, Unit> {

    override fun invoke(bookAndExtension: BookAndExtension) {
        val bookExtension = bookAndExtension.extension
        viewModel.isForceRefresh = bookExtension.autoSubscribe

        val book = bookAndExtension.book
        // True whenever the local and server versions differ.
        viewModel.isLoaded = book.localVersion != book.serverVersion

        viewModel.isLoading = bookExtension.summary.isEmpty()
        // The flags are set first so initSubject subscribers read updated values.
        viewModel.initSubject.onNext(bookAndExtension)
    }
}
