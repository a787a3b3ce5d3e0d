/*
 * Connects payment screens to the Google Play client. Subclasses supply notifyPurchase, and
 * skuDetailsObservable re-exposes the inherited ready() signal. The static helpers cast the given
 * helper to GooglePlayPayment and forward SKU lookups and consumable purchases to its processor.
 */
package app.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.h_2
import group.deny.platform_api.payment.SkuType
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.Observable
import java.util.ArrayList
import io.reactivex.Observable as SkuDetailsObservable

abstract class PaymentHelper : h_2 {

    /** The client's ready signal, under the name the payment screens use. */
    fun skuDetailsObservable(): Observable<Boolean> = ready()

    abstract fun notifyPurchase(skuId: String, orderId: String)

    companion object {
        @JvmStatic
        fun querySkuDetails(payment: PaymentHelper, skuIds: ArrayList<String>): SkuDetailsObservable<*> =
            (payment as GooglePlayPayment).processor.querySkuDetails(0, skuIds)

        // Throws ClassCastException unless payment is a GooglePlayPayment; the order id travels
        // with the SKU, always typed as consumable.
        @JvmStatic
        fun consumePurchase(payment: PaymentHelper, fragment: Fragment, skuId: String, orderId: String) {
            (payment as GooglePlayPayment).processor.purchase(
                fragment,
                skuId,
                SkuType.CONSUMABLE,
                orderId
            )
        }
    }
}
