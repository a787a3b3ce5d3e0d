/*
 * Prints a throwable's stack trace, for use as an error callback.
 */
package com.dalnetec.ts.app.ui.comment

class ErrorPrinter : (Throwable) -> Unit {
    override fun invoke(p: Throwable) {
        p.printStackTrace()
    }
}
