/*
 * Handles a Throwable by printing its stack trace only; nothing is rethrown.
 */
package com.dalnetec.ts.app.ui.accountcenter

object TextActOperationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
