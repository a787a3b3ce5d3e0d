/*
 * Renders one product option inside a purchase dialog. The caller sets `product`, `position`,
 * `selectedPosition` and the two listeners, then calls `bindData`, which fills the texts, badge
 * and selection highlight and installs the tap handler. A tap goes to `listener` with this item's
 * index, or to `limitFinishListener` once a purchase limit is used up.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalnetec.ts.app.R
import com.evbetor.app.util.AppPreferences
import app.ui.binding.ProductSkuBinding
import app.billing2.SkuWrapper
import com.dalnetec.ts.app.ui.payment.title

class PaymentSkuDialogItem(context: Context) : FrameLayout(context, null, 0) {

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false)
        addView(view)
        ProductSkuBinding.bind(view)
    }

    /**
     * Read at the start of `bindData`, so it must be set before that call.
     */
    lateinit var product: SkuWrapper

    var position: Int = DEFAULT_INDEX

    var selectedPosition: Int = DEFAULT_INDEX

    var limitFinishListener: (() -> Unit)? = null

    var listener: ((index: Int) -> Unit)? = null

    fun bindData() {
        val info = product.product
        val sku = product.sku
        // Fallback price built from `micros / 100F`, e.g. micros 1999 gives 19.99 passed to
        // `formatPrice`; it is shown only when the store `sku` or its price is null.
        val price = AppPreferences.formatPrice(info.micros / 100F, info.currency)
        binding.skuTitle.text = info.title
        binding.tvSkuVouchers.run {
            visibility = if (info.voucher.isNotBlank()) View.VISIBLE else View.GONE
            // The caption text is set even when the view is hidden, so a blank voucher still
            // yields a formatted string.
            text = this@PaymentSkuDialogItem.context.getString(R.string.purchase_sku_caption_short, info.voucher)
        }
        binding.localPrice.text = sku?.price ?: price
        binding.itemProductBadge.run {
            visibility = if (info.badge.isBlank()) View.INVISIBLE else View.VISIBLE
            text = info.badge

            // Recolours only when the background is a `GradientDrawable` and a colour is given;
            // otherwise the drawable keeps its earlier colour.
            background?.let { drawable ->
                if (drawable is GradientDrawable && info.badgeColor.isNotBlank()) {
                    drawable.setColor(Color.parseColor(info.badgeColor))
                }
                background = drawable
            }
        }
        // Both views are marked selected when the two indexes match; with both left at
        // `DEFAULT_INDEX`, the item counts as selected.
        binding.skuContainer.isSelected = selectedPosition == position
        binding.localPrice.isSelected = selectedPosition == position
        binding.tvSkuVouchersPrizeGroup.visibility = if (info.vouchersPrize > 0) View.VISIBLE else View.INVISIBLE
        binding.vouchersPrize.text = context.getString(R.string.purchase_sku_caption_short, info.vouchersPrize.toString())
        binding.root.setOnClickListener {
            // A `limitedNum` of 0 means no limit. With limit 3, a count of 2 calls `listener` and
            // a count of 3 calls `limitFinishListener`.
            if (info.limitedNum != 0) {
                when {
                    info.limitedNum > info.currentPurchaseCount -> {
                        listener?.invoke(position)
                    }
                    else -> {
                        limitFinishListener?.invoke()
                    }
                }
            } else {
                listener?.invoke(position)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
