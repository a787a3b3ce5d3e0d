/*
 * Error callback that turns any Throwable into NETWORK_ERROR on operatingStateSubject; the error's
 * details are not kept.
 */
package com.dalnetec.ts.app.ui.authorization

internal class AuthorizationViewModelCheckAccountExistsDisposable2(
    private val viewModel: AuthorizationViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.operatingStateSubject.onNext(OperatingState.NETWORK_ERROR)
    }
}
