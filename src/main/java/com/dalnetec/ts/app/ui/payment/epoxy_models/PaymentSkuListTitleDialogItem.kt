/*
 * Epoxy model for the product-list header dialog title. When `maxCount` is above zero, the
 * description shows either the top-up-first message, which takes priority, or the "up to" message
 * with `maxCount`. The description text is set even while hidden, and the title is always the
 * fixed string.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.TitleUpDescBinding

abstract class PaymentSkuListTitleDialogItem : ViewBindingEpoxyModelWithHolder<TitleUpDescBinding>() {

    @JvmField
    var maxCount: Int = 0

    @JvmField
    var topUpFirst: Boolean = false

    override fun TitleUpDescBinding.bind() {
        upDesc.visibility = if (maxCount > 0) View.VISIBLE else View.GONE
        val message = when {
            topUpFirst -> root.resources.getString(R.string.payment_sku_list_top_up_first)
            else -> root.resources.getString(R.string.payment_sku_list_up_to, maxCount)
        }
        upDesc.text = message
        tvTitle.text = root.resources.getString(R.string.payment_skus_title)
    }
}
