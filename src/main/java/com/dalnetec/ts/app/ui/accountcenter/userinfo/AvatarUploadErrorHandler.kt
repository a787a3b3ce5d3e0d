/*
 * Reports an avatar upload failure by pushing the description that toErrorInfo derives from the
 * throwable onto the view model's errorSubject.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import errors.toErrorInfo

internal class AvatarUploadErrorHandler(private val viewModel: UserInfoViewModel) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.errorSubject.onNext(e.toErrorInfo().desc)
    }
}
