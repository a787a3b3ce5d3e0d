/*
 * Turns a failed account bind into a failure resource carrying the error's code and description,
 * and publishes it on the view model's bindStateSubject.
 */
package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

internal class DoBindAccountErrorHandler(private val viewModel: BindViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.bindStateSubject.onNext(
            ReactiveUtils.failure(
                error.toErrorInfo().code,
                error.toErrorInfo().desc
            )
        )
    }
}
