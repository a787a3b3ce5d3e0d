/*
 * Emits SignInState.INITIALIZED on signInStateSubject only for a true result; false produces no
 * emission at all.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelSignInDisposable2(
    private val viewModel: AuthorizationViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            viewModel.signInStateSubject.onNext(SignInState.INITIALIZED)
        }
    }
}
