package group.deny.app.reader

import app.model.BookAndExtension

class GetBookConsumer(private val viewModel: BookReaderViewModel) : Function1<BookAndExtension, Unit> {

    override fun invoke(bookAndExtension: BookAndExtension) {
        val bookExtension = bookAndExtension.extension
        viewModel.isForceRefresh = bookExtension.autoSubscribe

        val book = bookAndExtension.book
        // True whenever the local and server versions differ.
        viewModel.isLoaded = book.localVersion != book.serverVersion
        // The catalog is asked for now, so the place saved on leaving is the chapter's even if the contents never open.
        viewModel.catalogSubject.onNext(viewModel.isLoaded)

        viewModel.isLoading = bookExtension.summary.isEmpty()
        // The flags are set first so initSubject subscribers read updated values.
        viewModel.initSubject.onNext(bookAndExtension)
    }
}
