/*
 * Failed load state holding the error code and message.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

data class StoreMoreError(
    val code: Int,
    val message: String
) : StoreMoreStateBase() {
    override fun toString() = "Error(code=$code, message=$message)"
}
