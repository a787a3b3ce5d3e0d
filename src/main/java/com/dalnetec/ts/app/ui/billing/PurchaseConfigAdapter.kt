/*
 * Binds each SkuItem's product into a recharge row: the name with its last two characters shrunk,
 * a currency-prefixed price, a promotion label, and a badge whose presence decides which selection
 * views show. convert runs on each bind and takes its text from formatPrice and getPromotionLabel.
 */
package com.dalnetec.ts.app.ui.billing

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.elritix.domain.model.PurchaseProduct

class PurchaseConfigAdapter :
  BaseQuickAdapter<SkuItem, BaseViewHolder>(R.layout.item_coin_config_v2, mutableListOf()) {

  /**
   * Both badge branches set text, visibility and color explicitly, because a recycled holder
   * otherwise keeps the previous row's state.
   */
  override fun convert(helper: BaseViewHolder, sku: SkuItem) {
    val product = sku.product
    helper.setText(R.id.itemPremiumTextView, product.name)
      .setText(R.id.itemPriceTextView, formatPrice(product))
      .setGone(R.id.itemPromotionTextView, product.premium.isNotBlank())
      .setText(R.id.itemPromotionTextView, getPromotionLabel(product))

    // Shrink the text size of the last two characters of the name
    val nameTextView = helper.getView<TextView>(R.id.itemPremiumTextView)
    val spannable = SpannableStringBuilder(product.name)
    val sizeSpan = AbsoluteSizeSpan(15, true)

    // Names of two characters or fewer keep the plain text set above. For "Gold 100" (length 8),
    // the span covers indexes 6 to 8 and draws "00" at 15dp.
    if (spannable.isNotBlank() && spannable.length > 2) {
      spannable.setSpan(
        sizeSpan,
        spannable.length - 2,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      nameTextView.text = spannable
    }

    // Badge update
    val badgeView = helper.getView<TextView>(R.id.itemBadgeTextView)
    // The cast requires the badge's layout background to be a GradientDrawable, or it throws
    // ClassCastException.
    val background = badgeView.background as GradientDrawable
    val badgeText = product.badgeText

    if (badgeText.isNotEmpty()) {
      if (product.badgeColor.isNotEmpty()) {
        // badgeColor must be a string Color.parseColor accepts, such as "#FF8800", or it throws
        // IllegalArgumentException.
        background.setColor(Color.parseColor(product.badgeColor))
      } else {
        background.setColor(ContextCompat.getColor(mContext, R.color.c_22a4ff))
      }
      helper.setText(R.id.itemBadgeTextView, badgeText)
      helper.setVisible(R.id.itemBadgeTextView, true)
      helper.setGone(R.id.itemSelectBg, true)
      helper.setGone(R.id.itemSelectView, true)
    } else {
      background.setColor(ContextCompat.getColor(mContext, R.color.c_22a4ff))
      helper.setText(R.id.itemBadgeTextView, "")
      helper.setVisible(R.id.itemBadgeTextView, false)
      helper.setGone(R.id.itemSelectBg, false)
      helper.setGone(R.id.itemSelectView, false)
    }
  }

  private fun formatPrice(product: PurchaseProduct): String {
    val currency =
      if (product.currencyCode == "USD") "US$" else if (product.currencyCode == "CNY") "CN¥" else "$"
    // priceValue is in hundredths. USD with 1999 gives "US$19.99". Any code other than USD or CNY
    // with 500 gives "$5.0", because the float prints one decimal place.
    return "$currency${product.priceValue / 100f}"
  }

  private fun getPromotionLabel(product: PurchaseProduct): String {
    return if (product.isFirst) {
      "新用户专享特权——充值立送${product.premium}"
    } else {
      "赠送${product.premium}"
    }
  }
}
