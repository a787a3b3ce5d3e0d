/*
 * Connects the Play Billing client to the app's PaymentListener. It opens connections, runs
 * product queries and purchase flows, and turns billing callbacks into PurchaseResult and
 * ConsumeResult events. A purchase starts at launchPurchaseFlow, which can launch only with cached
 * product details for the sku; otherwise it sends a product query first. onPurchasesUpdated then
 * reports the outcome to the listener. Acknowledging goes through acknowledgePurchase and the
 * callback g, which share skuByPurchaseToken to recover the sku for a token. While no listener is
 * set, every result is dropped without notice.
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.r_2
import com.google.firebase.messaging.i_2

import group.deny.app.reader.ReactiveUtils
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.SkuType
import group.deny.platform_api.payment.model.ActionStatus

import app.payment.SkuQuery
import app.payment2.ConsumeResult
import app.payment2.PurchaseInfo
import app.payment2.PurchaseResult
import app.support.SearchCallbackHolder

import java.util.ArrayList

class BillingPaymentManager(billingClient: com.android.billingclient.api.BillingClient) :
    GooglePaymentHandler, g_2, ProductDetailsClient {
    /**
     * Every billing call in this class goes through this wrapper, never through the client passed
     * to the constructor.
     */
    override val billingClient: d7.h_2 = d7.h_2(billingClient)
    /**
     * Keyed by sku id; launchPurchaseFlow launches directly only when the sku already has an entry
     * here.
     */
    override val productDetailsCache = mutableMapOf<String, l_2>()
    /**
     * Filled by acknowledgePurchase and read by g, whose callback carries only the token; this
     * class never removes entries.
     */
    val skuByPurchaseToken = mutableMapOf<String, String>()
    /**
     * Written only through setListener; while it is null, every outcome below is lost.
     */
    var listener: PaymentListener? = null
        private set
    private val publishSubject: io.reactivex.subjects.PublishSubject<PurchaseResult> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Sends the same request as setLoading, except the product type is "subs" and the flag given
     * to i_2 is always false.
     */
    override fun connect() {
        val params = com.google.android.gms.ads.nonagon.signalgeneration.d_2(0, 0)
        params.a = "subs"
        val listener = i_2("subs", 4, this, false)
        billingClient.t(params, listener)
    }

    override fun disconnect() {
    }

    override fun restorePurchases() {
    }

    /**
     * Only the first purchase in the list is examined, because both branches of the loop return; a
     * first purchase that fails the check is reported as a cancel even if later ones would pass.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {
        val result = f_2(billingResult.responseCode, billingResult.debugMessage)
        when (result.b) {
            0 -> {
                if (purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        //付款成功了，但订单没确认，做首次处理
                        if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                            // A missing "acknowledged" key counts as true and sends the purchase
                            // to onCancel; the order id falls back to "" when purchase.a() or its
                            // b is null.
                            val purchaseInfo = PurchaseInfo(
                                isAcknowledge = true,
                                skuId = purchase.d()[0],
                                purchaseToken = purchase.c(),
                                orderId = (purchase.a()?.b as String?) ?: ""
                            )
                            listener?.onPurchase(
                                PurchaseResult(
                                    ActionStatus.SUCCESS,
                                    purchase.d()[0],
                                    purchaseInfo
                                )
                            )
                            return
                        } else {
                            listener?.onCancel()
                            return
                        }
                    }

                } else {
                    listener?.onCancel()
                }
            }

            // Each non-zero branch reports the sku of the first purchase, or "" when the list is
            // empty.
            1 -> {
                if (purchases.isNotEmpty()) {
                    listener?.onPurchase(
                        ReactiveUtils.canceled(
                            purchases[0].d()[0]
                        )
                    )
                } else {
                    listener?.onPurchase(ReactiveUtils.canceled(""))
                }
            }

            7 -> {
                if (purchases.isNotEmpty()) {
                    listener?.onPurchase(
                        ReactiveUtils.alreadyOwned(
                            purchases[0].d()[0]
                        )
                    )
                } else {
                    listener?.onPurchase(ReactiveUtils.alreadyOwned(""))
                }
            }

            // Example: a value of 3 gives a failed result with reason "gp_3"; -2 and every
            // unlisted value build the same failed result as this branch.
            2, 3 -> {
                if (purchases.isNotEmpty()) {
                    listener?.onPurchase(ReactiveUtils.failed(purchases[0].d()[0], "gp_${result.b}", null))
                } else {
                    listener?.onPurchase(ReactiveUtils.failed("", "gp_${result.b}", null))
                }
            }

            -2 -> {
                if (purchases.isNotEmpty()) {
                    listener?.onPurchase(
                        ReactiveUtils.failed(
                            purchases[0].d()[0],
                            "gp_${result.b}",
                            null
                        )
                    )
                } else {
                    listener?.onPurchase(ReactiveUtils.failed("", "gp_${result.b}", null))
                }
            }

            else -> {
                if (purchases.isNotEmpty()) {
                    listener?.onPurchase(
                        ReactiveUtils.failed(
                            purchases[0].d()[0],
                            "gp_${result.b}",
                            null
                        )
                    )
                } else {
                    listener?.onPurchase(ReactiveUtils.failed("", "gp_${result.b}", null))
                }
            }
        }
    }

    /**
     * The only writer of listener, since its setter is private.
     */
    override fun setListener(pay: PaymentListener?) {
        this.listener = pay
    }

    /**
     * Sends the same request as connect with product type "inapp", passing show on to i_2.
     */
    override fun setLoading(show: Boolean) {
        val params = com.google.android.gms.ads.nonagon.signalgeneration.d_2(0, 0)
        params.a = "inapp"
        val listener = i_2("inapp", 4, this, show)
        billingClient.t(params, listener)
    }

    /**
     * The sku is stored before the call so that g can map the token back to it when the result
     * arrives.
     */
    override fun acknowledgePurchase(purchaseToken: String, skuId: String) {
        skuByPurchaseToken[purchaseToken] = skuId
        val acknowledgePurchaseParams = y4.a(0)
        acknowledgePurchaseParams.a = purchaseToken
        billingClient.g(acknowledgePurchaseParams, this)
    }

    /**
     * Both outcomes go to listener.onError, with SUCCESS when result.b is 0 and UNKNOWN_ERROR
     * otherwise; a token that acknowledgePurchase did not store produces no callback.
     */
    override fun g(
        result: f_2,
        purchaseToken: String
    ) {
        if (result.b == 0) {
            skuByPurchaseToken[purchaseToken]?.let {
                listener?.onError(ConsumeResult(ActionStatus.SUCCESS, it))
            }
        } else {
            skuByPurchaseToken[purchaseToken]?.let {
                listener?.onError(
                    ConsumeResult(
                        ActionStatus.UNKNOWN_ERROR,
                        it
                    )
                )
            }
        }
    }

    /**
     * A type of 2 maps every id to SUBSCRIPTION and any other value to CONSUMABLE; for example,
     * type 1 with two ids gives two CONSUMABLE queries.
     */
    override fun querySkuDetails(
        type: Int,
        skuIds: ArrayList<String>
    ): io.reactivex.internal.operators.observable.f_2<*> {
        val skuQueryList = skuIds.map {
            SkuQuery(
                it,
                if (type == 2) SkuType.SUBSCRIPTION else SkuType.CONSUMABLE
            )
        }
        val source = androidx.privacysandbox.ads.adservices.java.internal.a(skuQueryList, 15, this)
        return io.reactivex.internal.operators.observable.f_2(source, 0)
    }
    /**
     * On a cache miss it only sends a details query for this one product and gives the callback
     * holder the same orderId, fragment and skuId; the purchase flow is launched only from the
     * cached branch.
     */
    override fun launchPurchaseFlow(fragment: Fragment, skuId: String, type: SkuType, orderId: String) {
        val productDetails = productDetailsCache[skuId]
        if (productDetails == null) {
            val productBuilder = p_2()
            productBuilder.a = skuId
            // SUBSCRIPTION is queried as "subs"; every other SkuType is queried as "inapp".
            productBuilder.b = when (type) {
                SkuType.SUBSCRIPTION -> {
                    "subs"
                }
                else ->  {
                    "inapp"
                }
            }
            val queryParamsBuilder = mb.c_2(null as Any?)
            queryParamsBuilder.n(listOf(productBuilder.a()))
            billingClient.s(
                r_2(queryParamsBuilder),
                SearchCallbackHolder(orderId,this, fragment,skuId)
            )
        } else {
            val productDetailsParamsBuilder = androidx.work.impl.model.l_2()
            productDetailsParamsBuilder.a_3 = productDetails
            // The value from productDetails.a() is optional; when it or its d is null, b of the
            // params builder stays unset.
            if (productDetails.a() != null) {
                productDetails.a()!!.d?.let { it1 -> productDetailsParamsBuilder.b = it1 }
            }
            val productDetailsParamsList = listOf(productDetailsParamsBuilder.a())

            val billingParamsBuilder = e_2.b()
            billingParamsBuilder.d = ArrayList(productDetailsParamsList)
            // The caller's order id travels with the launch parameters.
            billingParamsBuilder.b = orderId
            val billingParams = billingParamsBuilder.i()
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // to an activity.
            billingClient.o(fragment.requireActivity(), billingParams)
        }
    }

    override fun onDestroy() {
    }

}
