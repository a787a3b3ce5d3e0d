/*
 * Emits SignUpState.INITIALIZED on signUpStateSubject when the result is true; a false result
 * leaves the subject untouched.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelSignUpDisposable1(
    private val viewModel: AuthorizationViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            viewModel.signUpStateSubject.onNext(SignUpState.INITIALIZED)
        }
    }
}
