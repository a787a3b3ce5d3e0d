/*
 * Epoxy model for the channel dialog's heading text. On each bind it chooses between the
 * payment_channel_single and payment_channel_choice strings by singleChoice.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.SingleTextBinding

abstract class PaymentChannelTitleDialogItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {

    @JvmField
    var singleChoice: Boolean = false

    override fun SingleTextBinding.bind() {
        text.text = if (singleChoice) {
            root.context.getString(R.string.payment_channel_single)
        } else {
            root.context.getString(R.string.payment_channel_choice)
        }
    }
}
