/*
 * Turns a catalog error into a failure result on resultSubject, built from the code and desc of
 * toErrorInfo.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

internal class CatalogErrorObserver(private val viewModel: CatalogViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.resultSubject.onNext(ReactiveUtils.failure(error.toErrorInfo().code, error.toErrorInfo().desc))
    }
}
