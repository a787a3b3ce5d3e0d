/*
 * Bridges the Google Play billing client to the app's PaymentListener. Product detail queries
 * become SkuQuery lists, which are emitted through an Rx observable fed by a coroutine flow.
 * Purchases are launched from cached SkuDetails, or from details queried first. Both the billing
 * client's purchase updates and the unacknowledged purchases found by setLoading(true) go through
 * onPurchasesUpdated, which turns response codes into listener calls. Consumption is reported per
 * product: acknowledgePurchase maps each token to its product id until onConsumeResponse. The
 * coroutine scope used for fetches lives until onDestroy cancels it.
 */
package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import app.payment2.SkuItem
import io.reactivex.ObservableEmitter
import group.deny.app.reader.ReactiveUtils
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.SkuType
import group.deny.platform_api.payment.model.ActionStatus
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.payment2.ConsumeResult
import app.payment2.PurchaseInfo
import app.payment2.PurchaseResult
import app.payment.SkuQuery

class GooglePlayPaymentCompat(billingClient: BillingClient) : GooglePaymentHandler, ConsumeResponseListener {
    internal val billingClient = billingClient
    /**
     * Holds details keyed by product id. launchPurchaseFlow reads it, and a miss there starts a
     * details query before billing.
     */
    internal val skuDetailsCache = mutableMapOf<String, SkuDetails>()
    internal var listener: PaymentListener? = null
    /**
     * Maps a purchase token to its product id. acknowledgePurchase writes each entry and
     * onConsumeResponse removes it, so only tokens consumed through this instance are reported.
     */
    private val pendingSkuMap = mutableMapOf<String, String>()
    /**
     * Runs on the main dispatcher. The product fetches launched by subscribeProductList run here
     * and stop when onDestroy cancels the scope.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.Main + Job())

    init {
        io.reactivex.subjects.PublishSubject.create<Boolean>()
    }

    override fun connect() {
        // Passes false as redeliver, so onPurchasesQueried returns before looking at the
        // subscription results.
        billingClient.queryPurchasesAsync("subs") { result, purchases ->
            onPurchasesQueried(result, purchases, false)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Found purchases are handed on only when isLoading is true. With false the query still
        // runs, but its results are dropped.
        billingClient.queryPurchasesAsync("inapp") { result, purchases ->
            onPurchasesQueried(result, purchases, isLoading)
        }
    }

    // Passes purchased but unacknowledged items of a purchase query on to the purchase handling
    private fun onPurchasesQueried(result: BillingResult, purchases: List<Purchase>, redeliver: Boolean) {
        // Requires both the redeliver flag and response code 0, which the billing library defines
        // as OK.
        if (!redeliver || result.responseCode != 0) {
            return
        }
        // Keeps purchases in state 1, the library's PURCHASED state, that are not yet
        // acknowledged. Pending or already acknowledged purchases are dropped here.
        val pending = purchases.filter { it.purchaseState == 1 && !it.isAcknowledged }
        if (pending.isNotEmpty()) {
            onPurchasesUpdated(result, pending)
        }
    }

    override fun restorePurchases() {
    }

    override fun querySkuDetails(
        type: Int,
        skuIds: ArrayList<String>
    ): io.reactivex.internal.operators.observable.f_2<List<SkuItem>> {
        // Only type 2 maps to subscriptions; any other value is consumable. For example, (2,
        // ["a","b"]) yields SkuQuery("a", SUBSCRIPTION) and SkuQuery("b", SUBSCRIPTION).
        val skuType = if (type == 2) SkuType.SUBSCRIPTION else SkuType.CONSUMABLE
        val skus = skuIds.map { skuId -> SkuQuery(skuId, skuType) }
        return io.reactivex.internal.operators.observable.f_2(
            { ob: ObservableEmitter<List<SkuItem>> -> subscribeProductList(skus, this, ob) }, 0
        )
    }

    override fun launchPurchaseFlow(
        fragment: Fragment,
        skuId: String,
        type: SkuType,
        orderId: String
    ) {
        // The cache is filled by the details queries. On a miss, the details are looked up first
        // and the flow is started from PurchaseFlowListener.
        val skuDetails = skuDetailsCache[skuId]

        if (skuDetails == null) {
            val request = SkuDetailsParams.newBuilder()
                .setSkusList(ArrayList(listOf(skuId)))
                .setType(if (type == SkuType.SUBSCRIPTION) "subs" else "inapp")
                .build()

            billingClient.querySkuDetailsAsync(
                request, PurchaseFlowListener(orderId, this, fragment, skuId)
            )
        } else {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(orderId)
                .build()
            // requireActivity throws if the fragment is not attached to an activity.
            billingClient.launchBillingFlow(fragment.requireActivity(), flowParams)
        }
    }

    override fun acknowledgePurchase(purchaseToken: String, skuId: String) {
        // Records the mapping before consumption starts, so the asynchronous response can find the
        // product id by token.
        pendingSkuMap[purchaseToken] = skuId

        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val consumeRequest = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // Passes this instance as the ConsumeResponseListener, so the outcome arrives in
        // onConsumeResponse.
        billingClient.consumeAsync(consumeRequest, this)
    }

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        // Either branch reports a ConsumeResult for the product tracked under the token, SUCCESS
        // or UNKNOWN_ERROR, and then drops the mapping. A token with no mapping is ignored.
        if (result.responseCode == 0) {

            pendingSkuMap[purchaseToken]?.let { productId ->
                listener?.onError(
                    ConsumeResult(ActionStatus.SUCCESS, productId)
                )
                pendingSkuMap.remove(purchaseToken)
            }
        } else {
            pendingSkuMap[purchaseToken]?.let { productId ->
                listener?.onError(
                    ConsumeResult(ActionStatus.UNKNOWN_ERROR, productId)
                )
                pendingSkuMap.remove(purchaseToken)
            }
        }
    }

    override fun setListener(listener: PaymentListener?) {
        this.listener = listener
    }

    override fun disconnect() {
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>) {
        // Codes follow the billing library: 0 is OK, 1 is user cancellation and 7 is item already
        // owned. Every other code falls to the error branch.
        when (result.responseCode) {
            0 -> {
                // An OK response with no purchases is reported as a cancel.
                if (purchases.isEmpty()) {
                    listener?.onCancel()
                    return
                }
                // Each purchased, unacknowledged purchase is reported in order. The first purchase
                // that fails the check reports a cancel and stops, and the purchases after it are
                // not reported.
                for (purchase in purchases) {
                    if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                        // Uses only the first product id of each purchase.
                        val productId = purchase.products[0]
                        val purchaseToken = purchase.purchaseToken
                        val accountId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
                        val purchaseInfo = PurchaseInfo(
                            skuId = productId,
                            purchaseToken = purchaseToken,
                            orderId = accountId,
                            isAcknowledge = true
                        )
                        listener?.onPurchase(
                            PurchaseResult(
                                ActionStatus.SUCCESS,
                                purchase.products[0],
                                purchaseInfo
                            )
                        )
                        continue
                    }
                    listener?.onCancel()
                    return
                }
            }

            1 -> {
                listener?.onPurchase(
                    ReactiveUtils.cancelResult(
                        if (purchases.isNotEmpty()) purchases[0].products[0] else ""
                    )
                )
            }

            7 -> {
                listener?.onPurchase(
                    ReactiveUtils.ownedResult(
                        if (purchases.isNotEmpty()) purchases[0].products[0] else ""
                    )
                )
            }

            else -> {
                listener?.onPurchase(
                    ReactiveUtils.errorResult(
                        if (purchases.isNotEmpty()) purchases[0].products[0] else "",
                        "gp_" + result.responseCode,
                        null
                    )
                )
            }
        }

    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }


    /**
     * Queries the details of these product ids as type. The listener resumes once per response, so
     * a failed query gives an empty list.
     */
    suspend fun List<String>.queryProductDetails(type: SkuType): List<SkuItem> =
        suspendCoroutine {
            val request = SkuDetailsParams.newBuilder()
                .setSkusList(ArrayList(this))
                .setType(if (type == SkuType.SUBSCRIPTION) "subs" else "inapp")
                .build()
            // The listener receives the continuation and this instance, and it resumes the
            // coroutine with the query result.
            billingClient.querySkuDetailsAsync(request, SkuDetailsQueryListener(it, this@GooglePlayPaymentCompat))
        }

    companion object {
        /**
         * Emits the products of skuExists as one list; a failed fetch emits an empty list, then
         * the error.
         */
        fun subscribeProductList(
            skuExists: List<SkuQuery>,
            payment: GooglePlayPaymentCompat,
            ob: ObservableEmitter<List<SkuItem>>
        ) {
            // There is no return, so an empty query emits an empty list and still starts the fetch
            // below.
            if (skuExists.isEmpty()) {
                ob.onNext(emptyList())
            }
            payment.fetchProductFlow(skuExists)
                .onEach { ob.onFetchResult(it) }
                .catch {
                    // The fetch error is passed to onFetchError first. Then onError terminates the
                    // emitter with the same throwable.
                    ob.onFetchError(it)
                    ob.onError(it)
                }
                .launchIn(payment.coroutineScope)
        }
    }
}
