/*
 * Epoxy-generated purchase button for a fuel bag SKU. After props are set, bindProduct writes the
 * confirm-and-pay label with a price and forwards root taps to listener.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.billing2.SkuWrapper
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dalnetec.ts.app.R
import com.evbetor.app.util.AppPreferences
import app.ui.binding.StartPurchaseBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentFuelBagSkuItem
@JvmOverloads
constructor(context: Context) : FrameLayout(context) {

    companion object {
        @JvmField
        val NONE = 0
    }

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
        addView(view)
        StartPurchaseBinding.bind(view)
    }

    @ModelProp
    lateinit var product: SkuWrapper

    @CallbackProp
    var listener: View.OnClickListener? = null

    @AfterPropsSet
    fun bindProduct() {

        val value = product.product
        val sku = product.sku
        // price is divided by 100, so 499 becomes 4.99f before it is formatted with currencyCode.
        // This value is computed even when sku supplies its own price.
        val money = AppPreferences.formatPrice(
            value.price / 100.0f,
            value.currencyCode
        )
        binding.startPurchaseText.text =
            context.getString(R.string.pay_dia_confirm_and_pay, sku?.price ?: money)
        binding.rootView.setOnClickListener { listener?.onClick(it) }
    }
}
