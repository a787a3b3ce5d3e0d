/*
 * Callback that pushes each account-exists result, true or false, unchanged into the view model's
 * isAccountExistsSubject.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelCheckAccountExistsDisposable1(
    private val viewModel: AuthorizationViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(exists: Boolean) {
        viewModel.isAccountExistsSubject.onNext(exists)
    }
}
