/*
 * Error callback: any Throwable is reported as NETWORK_ERROR on operatingStateSubject, with no
 * distinction by error type.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelSignUpDisposable2(
    private val viewModel: AuthorizationViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.operatingStateSubject.onNext(OperatingState.NETWORK_ERROR)
    }
}
