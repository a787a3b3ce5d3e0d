package androidx.lifecycle

import group.deny.platform_api.payment.PaymentListener
import io.reactivex.Observable

/**
 * What every payment client offers the screens: it follows the screen's lifecycle, tells when its
 * store connection is ready and reports purchases to the listener it is given.
 */
interface h_2 : DefaultLifecycleObserver {

    fun ready(): Observable<Boolean>

    fun setPaymentListener(paymentListener: PaymentListener)
}
