/*
 * Epoxy model for one payment channel row in the channel selection dialog. Its fields are set
 * before binding. bind then fills the name, discount badge, icon and selection background from
 * them, and routes row taps to listener with the bound channel.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.ChannelSelectBinding
import app.model.PaymentChannel

abstract class PaymentChannelDialogItem : ViewBindingEpoxyModelWithHolder<ChannelSelectBinding>() {

    /**
     * Must be set before bind runs, because bind reads it first and the click lambda reads it
     * again on every tap.
     */
    lateinit var paymentChannel: PaymentChannel

    @JvmField
    var orderType: Int = 0

    @JvmField
    var selected: Boolean = false

    @JvmField
    var onlyOneChannel: Boolean = false

    @JvmField
    var skusIsSelect: Boolean = false

    @JvmField
    var listener: ((channel: PaymentChannel) -> Unit)? = null

    override fun ChannelSelectBinding.bind() {
        txName.text = paymentChannel.title
        txExtraDiscount.run {
            // The badge shows only when all three conditions hold. For example, discount "5% off"
            // with orderType 3 and skusIsSelect true shows it, and orderType 4 hides it.
            visibility = if (!paymentChannel.discount.isNullOrBlank() && orderType != 4 && skusIsSelect) View.VISIBLE else View.GONE
            text = paymentChannel.discount
        }
        when (paymentChannel.type) {
            "googleplay" -> {
                channelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            }
            "paypal" -> {
                channelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            }
            "huawei" -> {
                channelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            }
            else -> {
                // Any type other than the three bundled ones falls back to loading iconUrl with
                // Glide.
                Glide.with(channelIcon)
                        .load(paymentChannel.iconUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(channelIcon)
            }
        }

        val selectDrawable = if (selected) {
            R.drawable.bg_payment_item_channel_dialog_selected
        } else {
            R.drawable.bg_payment_item_channel_dialog_unselected
        }
        container.setBackgroundResource(selectDrawable)
        // The check icon stays hidden when this is the only channel, even if it is selected.
        selectedIcon.visibility = if (selected && !onlyOneChannel) View.VISIBLE else View.GONE
        container.setOnClickListener { listener?.invoke(paymentChannel) }
    }
}
