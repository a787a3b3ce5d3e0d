package com.dalnetec.ts.app.ui.welfare

import app.model.UserInfo

internal class WelfareViewModelRequestUserInfoDisposable1(
    private val viewModel: WelfareViewModel
) : (UserInfo) -> Unit {
    /**
     * Forwards the fetched user info unchanged to infoSubject.
     */
    override fun invoke(p1: UserInfo) {
        viewModel.infoSubject.onNext(p1)
    }
}
