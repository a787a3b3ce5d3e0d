/*
 * Reports a failed unbind by publishing a failure resource with the error's code and description
 * on unbindStateSubject, apart from bind results.
 */
package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

internal class UnbindPlatformErrorHandler(private val viewModel: BindViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.unbindStateSubject.onNext(
            ReactiveUtils.failure(
                error.toErrorInfo().code,
                error.toErrorInfo().desc
            )
        )
    }
}
