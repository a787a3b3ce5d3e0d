/*
 * Reports a failed Twitter bind: the error's code and description become a failure resource sent
 * on bindStateSubject, the same stream other bind errors use.
 */
package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

internal class DoBindAccountTwitterErrorHandler(private val viewModel: BindViewModel) :
        (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.bindStateSubject.onNext(
                ReactiveUtils.failure(
                        error.toErrorInfo().code,
                        error.toErrorInfo().desc
                )
        )
    }
}
