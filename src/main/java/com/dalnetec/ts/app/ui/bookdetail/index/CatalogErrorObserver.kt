package com.dalnetec.ts.app.ui.bookdetail.index

import group.deny.app.reader.ReactiveUtils
import mapping.MessageMappers

internal class CatalogErrorObserver(private val viewModel: CatalogViewModel) : (Throwable) -> Unit {

    /**
     * Maps the error to its code and description and publishes a failure result.
     */
    override fun invoke(error: Throwable) {
        viewModel.resultSubject.onNext(ReactiveUtils.failure(MessageMappers.toMessage(error).code, MessageMappers.toMessage(error).desc))
    }
}
