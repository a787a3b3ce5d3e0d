/*
 * Epoxy model for one payment channel card on the payment screen. bind fills the name, discount
 * badge and icon from paymentChannel. It then draws the selected or unselected background with a
 * matching check icon and forwards card taps to listener.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ChannelItemBinding
import app.model.PaymentChannel

abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {

    lateinit var paymentChannel: PaymentChannel

    @JvmField
    var selected: Boolean = false

    @JvmField
    var showDiscount: Boolean = false

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var listener: ((channel: PaymentChannel) -> Unit)? = null

    override fun ChannelItemBinding.bind() {
        txName.text = paymentChannel.title
        txExtraDiscount.run {
            // The badge shows only when discount is non-blank and showDiscount is false, so
            // showDiscount true keeps it hidden.
            visibility = if (!paymentChannel.discount.isNullOrBlank() && !showDiscount) View.VISIBLE else View.GONE
            text = paymentChannel.discount
        }
        // Known types use bundled drawables, and others load iconUrl via Glide.
        when (paymentChannel.type) {
            "googleplay" ->
                channelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            "paypal" ->
                channelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            "huawei" ->
                channelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            else ->
                Glide.with(channelIcon)
                        .load(paymentChannel.iconUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(channelIcon)
        }
        clContainer.setBackgroundResource(
                if (selected) R.drawable.bg_payment_item_channel_selected
                else R.drawable.bg_payment_item_channel_unselected)
        selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
        // A disabled card does not react to taps, so listener fires only while enabled is true.
        cardView.isEnabled = enabled
        cardView.setOnClickListener { listener?.invoke(paymentChannel) }
    }
}
