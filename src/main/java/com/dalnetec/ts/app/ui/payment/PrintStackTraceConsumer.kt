/*
 * Error handler that only prints the throwable's stack trace.
 */
package com.dalnetec.ts.app.ui.payment

object PrintStackTraceConsumer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = throwable.printStackTrace()
}
