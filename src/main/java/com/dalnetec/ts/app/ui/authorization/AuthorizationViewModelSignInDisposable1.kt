/*
 * Maps any Throwable to NETWORK_ERROR on operatingStateSubject, ignoring the error's type and
 * message.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelSignInDisposable1(
    private val viewModel: AuthorizationViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.operatingStateSubject.onNext(OperatingState.NETWORK_ERROR)
    }
}
