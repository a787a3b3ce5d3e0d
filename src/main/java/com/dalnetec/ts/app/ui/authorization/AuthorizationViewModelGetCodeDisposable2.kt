/*
 * Error callback in which every Throwable is reported as NETWORK_ERROR through
 * operatingStateSubject.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelGetCodeDisposable2(
    private val viewModel: AuthorizationViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.operatingStateSubject.onNext(OperatingState.NETWORK_ERROR)
    }
}
