/*
 * Turns a product JSON object from JsBridge.launchPurchase into a payment dialog shown in the host
 * fragment's child fragment manager. Each product field is read as a string through
 * WebFragmentJsonHelper.getStringOrEmpty, and the page's functionId is recorded under the sku. The
 * task then opens either PaymentDialogFragment or DirectPaymentFragment. Both get the same
 * argument keys with source_page fixed to "h5"; only the first also gets jump_activity set to
 * false, and only the second gets country_code.
 */
package app.webbridge

import androidx.core.os.bundleOf
import com.dalnetec.ts.app.ui.common.WebFragmentJsonHelper
import com.dalnetec.ts.app.ui.payment.dialog.DirectPaymentFragment
import com.dalnetec.ts.app.ui.payment.dialog.PaymentDialogFragment
import org.json.JSONObject

internal class PurchaseTask(
    private val bridge: JsBridge,
    private val product: JSONObject,
    flag: Boolean,
    private val functionId: String,
) : Runnable {

    override fun run() {
        val target = bridge.host!!
        product.toString()
        val skuId = WebFragmentJsonHelper.getStringOrEmpty("skuId", product)
        val paymentChannel = WebFragmentJsonHelper.getStringOrEmpty("channelCode", product)
        val paymentType = WebFragmentJsonHelper.getStringOrEmpty("paymentType", product)
        val orderType = WebFragmentJsonHelper.getStringOrEmpty("type", product)
        val price = WebFragmentJsonHelper.getStringOrEmpty("price", product)
        val currencyCode = WebFragmentJsonHelper.getStringOrEmpty("currency", product)
        val eventId = WebFragmentJsonHelper.getStringOrEmpty("eventId", product)
        val eventType = WebFragmentJsonHelper.getStringOrEmpty("eventType", product)
        val countryCode = WebFragmentJsonHelper.getStringOrEmpty("countryCode", product)
        val fragment = target.fragment
        // An empty functionId records nothing; otherwise it goes into the fragment's
        // pendingCallbacks, keyed by skuId.
        if (functionId.length > 0) {
            fragment.pendingCallbacks[skuId] = functionId
        }
        // && binds before ||, so the general dialog opens when the sku or channel is empty, or
        // when the channel is the one tested here and no payment type is given. For example, sku
        // "s1", channel "card" and type "" go to DirectPaymentFragment.
        if (skuId.length <= 0 || paymentChannel.length <= 0 ||
            paymentChannel == "payermax" && paymentType.length <= 0
        ) {
            val dialog = PaymentDialogFragment()
            dialog.arguments = bundleOf(
                "source" to null,
                "sku_id" to skuId,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType.toInt(),
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to "h5",
                "event_id" to eventId,
                "event_type" to eventType,
                "jump_activity" to false,
            )
            dialog.show(fragment.childFragmentManager, "PaymentDialogFragment")
        } else {
            val dialog = DirectPaymentFragment()
            dialog.arguments = bundleOf(
                "source" to null,
                "sku_id" to skuId,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType.toInt(),
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to "h5",
                "event_id" to eventId,
                "event_type" to eventType,
                "country_code" to countryCode,
            )
            dialog.show(fragment.childFragmentManager, "DirectPaymentFragment")
        }
    }
}
