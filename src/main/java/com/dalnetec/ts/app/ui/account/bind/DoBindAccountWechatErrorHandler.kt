/*
 * Reports a failed Wechat bind as a failure resource with the error's code and description, pushed
 * on the view model's bindStateSubject.
 */
package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import errors.toErrorInfo

internal class DoBindAccountWechatErrorHandler(private val viewModel: BindViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.bindStateSubject.onNext(
            ReactiveUtils.failure(
                error.toErrorInfo().code,
                error.toErrorInfo().desc
            )
        )
    }
}
