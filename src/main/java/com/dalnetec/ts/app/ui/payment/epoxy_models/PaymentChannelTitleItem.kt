/*
 * Epoxy model for the channel list heading. bind sets the title from one of two strings according
 * to singleChoice, and shows the close icon only when showClose is true.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ChannelTitleBinding

abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<ChannelTitleBinding>() {

    @JvmField
    var singleChoice: Boolean = false

    @JvmField
    var showClose: Boolean = false

    override fun ChannelTitleBinding.bind() {
        tvTitle.text = if (singleChoice) {
            root.context.getString(R.string.payment_channel_single)
        } else {
            root.context.getString(R.string.payment_channel_choice)
        }
        
        channelTitleClose.run {
            visibility = if (showClose) View.VISIBLE else View.GONE
            // A tap only makes the icon non-clickable, so later taps do nothing, and no callback
            // is invoked.
            setOnClickListener { channelTitleClose.isClickable = false }
        }
    }
}
