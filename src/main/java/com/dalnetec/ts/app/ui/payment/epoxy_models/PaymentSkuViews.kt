/*
 * Extension properties that give two view bindings' views the names the sku items use; each getter
 * just returns the binding's field.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ProductSkuBinding
import app.ui.binding.SkuItemBinding

/** The sku rows' views under the names their items read them by. */
internal val SkuItemBinding.title: TextView get() = gpSkuTitle
internal val SkuItemBinding.price: TextView get() = gpSkuPrice
internal val SkuItemBinding.prize: TextView get() = itemProductPrize
internal val SkuItemBinding.skuRoot: ConstraintLayout get() = gpSkuRoot

/**
 * The product sku binding's views, read in the same way.
 */
internal val ProductSkuBinding.skuTitle: TextView get() = tvSkuTitle
internal val ProductSkuBinding.localPrice: TextView get() = itemProductLocalPrice
internal val ProductSkuBinding.skuContainer: View get() = skuContainerSelector
internal val ProductSkuBinding.vouchersPrize: TextView get() = tvSkuVouchersPrize
