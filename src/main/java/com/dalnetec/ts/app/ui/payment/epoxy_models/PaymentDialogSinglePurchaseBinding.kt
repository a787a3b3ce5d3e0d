/*
 * Acts as a function that yields a PurchaseNowBinding. invoke inflates the single-purchase layout
 * without attaching it and then throws NullPointerException, so no binding is ever returned.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import com.dalnetec.ts.app.R
import app.ui.binding.PurchaseNowBinding

class PaymentDialogSinglePurchaseBinding(
        private val context: Context,
        purchase: PaymentDialogSinglePurchase?
) : () -> PurchaseNowBinding {

    override fun invoke(): PurchaseNowBinding {
        LayoutInflater.from(context)
                .inflate(R.layout.item_payment_dialog_single_purchase, null, false)
        throw NullPointerException()
    }
}
