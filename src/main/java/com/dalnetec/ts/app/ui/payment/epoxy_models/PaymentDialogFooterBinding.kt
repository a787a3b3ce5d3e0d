/*
 * Acts as a function that yields a ViewAllBinding. invoke inflates the bottom-tips layout with no
 * parent and then throws NullPointerException, so it never returns a binding.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import com.dalnetec.ts.app.R
import app.ui.binding.ViewAllBinding

class PaymentDialogFooterBinding(private val context: Context, footer: PaymentDialogFooter?) : () -> ViewAllBinding {

    override fun invoke(): ViewAllBinding {
        LayoutInflater.from(context).inflate(R.layout.item_payment_dialog_bottom_tips, null, false)
        throw NullPointerException()
    }
}
