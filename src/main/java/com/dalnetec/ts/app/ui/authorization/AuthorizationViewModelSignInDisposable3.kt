/*
 * Stateless singleton callback that accepts any Throwable and does nothing with it.
 */
package com.dalnetec.ts.app.ui.authorization

internal object AuthorizationViewModelSignInDisposable3 : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {}
}
