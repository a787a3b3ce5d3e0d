/*
 * Renders one product row in the payment list. After `product`, `channel` and `listener` are set,
 * `bindData` builds the title with an optional voucher label, picks which price text to show,
 * styles the badge and coupon line, and makes a tap pass the whole product to `listener`. Every
 * branch writes its views, so a re-bind of the same view drops earlier state.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.billing2.SkuWrapper as Sku
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.currency
import com.dalnetec.ts.app.ui.payment.micros
import com.dalnetec.ts.app.ui.payment.title
import com.evbetor.app.util.AppPreferences
import app.ui.binding.SkuItemBinding
import java.util.Locale

class PaymentSkuItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku, this, false)
        addView(view)
        SkuItemBinding.bind(view)
    }

    lateinit var product: Sku

    var listener: ((v: Sku) -> Unit)? = null

    /**
     * Read only when the store currency differs from the product currency, but it must be set by
     * then.
     */
    lateinit var channel: String

    fun bindData() {
        val info = product.product
        val sku = product.sku

        val price = AppPreferences.formatPrice(info.micros / 100F, info.currency)

        // The label is empty whenever `voucher` is blank, even for an introductory product.
        // Otherwise it is the introductory prefix or "+" followed by the voucher, e.g. voucher
        // "5", not introductory: title " Pack " becomes "Pack+5".
        val addLabel = info.run { if (introductory) "+新用户专享特权——" else "+" }
            .run { if (info.voucher.isNotBlank()) this + info.voucher else "" }

        binding.title.text = info.title.trim().run { if (addLabel == "") this else this + addLabel }

        // Shows the locally formatted price unless the store currency differs and `channel`
        // contains "google" in any case; only then is the store's own price text shown.
        if (sku == null || sku.currency == info.currency) {
            binding.price.text = price
        } else {
            val isNetwork = channel.lowercase(Locale.ROOT).contains("google")
            if (isNetwork) {
                binding.price.text = sku.price
            } else {
                binding.price.text = price
            }
        }

        binding.itemProductBadge.run {

            (background as GradientDrawable).apply {
                if (info.badge.isNotEmpty()) {
                    if (info.badgeColor.isNotEmpty()) {
                        setColor(Color.parseColor(info.badgeColor))
                    } else {
                        // With a badge but no colour, two fixed opaque colours are set, which
                        // turns the fill into a gradient.
                        colors = intArrayOf(0xffff6600.toInt(), 0xffff9000.toInt())
                    }
                    binding.itemProductBadge.text = info.badge
                    binding.itemProductBadge.visibility = View.VISIBLE
                } else {
                    // Resetting the colour, text and visibility means a re-bind without a badge
                    // clears an earlier one.
                    setColor(ContextCompat.getColor(this@PaymentSkuItem.context, R.color.colorAccent))
                    binding.itemProductBadge.text = ""
                    binding.itemProductBadge.visibility = View.GONE
                }
            }

        }

        binding.prize.visibility = if (info.couponText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.prize.text = info.couponText

        binding.skuRoot.run {
            // The row background is reset to the same default drawable on every bind.
            setBackgroundResource(R.drawable.bg_item_purchase_coupon_default)
        }

        binding.root.setOnClickListener {
            listener?.invoke(product)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
