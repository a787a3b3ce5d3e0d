/*
 * Forwards a failure's message to errorSubject; a throwable whose message is null is dropped
 * without any report.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

internal class AvatarUploadMessageHandler(private val viewModel: UserInfoViewModel) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.message?.run { viewModel.errorSubject.onNext(this) }
    }
}
