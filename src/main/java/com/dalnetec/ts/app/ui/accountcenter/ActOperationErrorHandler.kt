/*
 * Handles a Throwable by printing its stack trace only; nothing is rethrown.
 */
package com.dalnetec.ts.app.ui.accountcenter

object ActOperationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
