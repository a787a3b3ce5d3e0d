/*
 * Dispatches item clicks from the payment lists. With a nonzero type, the host is cast to
 * PaymentDialogFragment and the position and value are passed on unchanged. With type 0, the host
 * is cast to PaymentFragment and position works as an action code: 13 creates an order for a Sku,
 * 14 opens an ActOperation link, and 15 loads products for a channel id. Under type 0, any other
 * position is ignored. A value of the wrong class makes its case do nothing.
 */
package com.dalnetec.ts.app.ui.payment

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.billing2.SkuWrapper as Sku
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.payment.dialog.PaymentDialogFragment
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import com.elritix.domain.model.ActOperation
import kotlin.Pair
import app.navigation.DeepLinkRouter
import app.billing.ToastUtils

class PaymentItemClickListener(val fragment_: Fragment, val type: Int) : EpoxyOnItemClickListener {
    override fun onClick(position: Int, value: Any?, payload: String?) {
        when {
            // type must match the host's class, because each branch casts with as and throws
            // ClassCastException on a mismatch.
            type != 0 -> {
                (fragment_ as PaymentDialogFragment).onItemClicked(position, value)
            }
            else -> {
                val fragment = fragment_ as PaymentFragment
                when (position) {
                    13 -> {
                        if (value is Sku) {
                            val productId = value.product.id
                            val platform = fragment.currPlatform
                            // A Sku without a product id only shows the create-order-failed toast,
                            // with no logging, loading dialog or order request.
                            if (productId == null) {
                                ToastUtils.showToast(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.text_create_order_failed)
                                )
                            } else {
                                // A null sourcePage value is logged as the content id "0".
                                val id = fragment.sourcePage.value.let {
                                    it ?: "0"
                                }
                                AnalyticsHolder.mFbLogger.c(
                                    "fb_mobile_add_to_cart",
                                    bundleOf(
                                        Pair("fb_content_type", "product"),
                                        Pair("fb_content_id", id),
                                        Pair("fb_currency", "USD")
                                    )
                                )
                                fragment.loadingDialog.message =
                                    fragment.getString(R.string.dialog_text_creating_order)
                                fragment.loadingDialog.show()
                                // The details are stored under productId before the order request,
                                // so a repeated click on the same product overwrites the earlier
                                // entry.
                                fragment.restoredSkuMap[productId] = value.skuDetails
                                val viewModel = fragment.viewModel
                                val currentProduct = fragment.currentProduct
                                // Without a current product, empty strings are sent for payment
                                // type and country code.
                                viewModel.createOrder(
                                    productId,
                                    platform,
                                    currentProduct?.paymentType ?: "",
                                    currentProduct?.countryCode ?: ""
                                )
                            }
                        }
                    }
                    14 -> {
                        if (value is ActOperation) {
                            val uri = value.url
                            val link = DeepLinkRouter()
                                .openUriWithSource(fragment.requireContext(), uri, "")
                            // If the router returns false for the uri, the login screen opens
                            // instead.
                            if (!link) {
                                LoginActivity.start(fragment.requireContext())
                            }
                        }
                    }
                    15 -> {
                        if (value is String) {
                            // The first product whose channelId equals the clicked string is used;
                            // with no match, no product list is requested.
                            val channel = fragment.products.find {
                                it.channelId == value
                            }
                            channel?.let {
                                fragment.viewModel
                                    .getProductList(it.code, it.channelId, true)
                            }
                        }
                    }
                }
            }
        }
    }
}
