/*
 * Prints each throwable's stack trace; no other handling or rethrow happens.
 */
package com.dalnetec.ts.app.ui.setting

object ImageCacheErrorPrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
