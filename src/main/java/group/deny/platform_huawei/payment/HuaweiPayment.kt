// Stand-in for the Huawei in-app purchase client (no Huawei store here): it never gets ready and sells nothing.
package group.deny.platform_huawei.payment

import android.content.Context
import app.payment.PaymentHelper
import group.deny.platform_api.payment.PaymentListener
import io.reactivex.Observable

class HuaweiPayment(@Suppress("UNUSED_PARAMETER") context: Context) : PaymentHelper() {
    private var paymentListener: PaymentListener? = null

    /** The store is never reached, so the client never reports ready. */
    override fun ready(): Observable<Boolean> = Observable.never()

    override fun setPaymentListener(paymentListener: PaymentListener) {
        this.paymentListener = paymentListener
    }

    /** No purchase is ever made here, so there is nothing to confirm. */
    override fun notifyPurchase(skuId: String, orderId: String) {
    }
}
