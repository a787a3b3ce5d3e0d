/*
 * Shows each incoming message string as a toast, using the application context.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.billing.ToastUtils

class BookDetailShowMessage(private val receiver: BookDetailActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtils.showToast(receiver.applicationContext, msg)
    }
}
