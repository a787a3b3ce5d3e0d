package group.deny.platform_google.payment

import androidx.fragment.app.Fragment
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2
import consume.ConsumeRequest
import group.deny.app.reader.ReactiveUtils
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.SkuType
import group.deny.platform_api.payment.model.ActionStatus
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.m0_2
import app.payment2.ConsumeResult
import app.payment2.PurchaseInfo
import app.payment2.PurchaseResult
import request.SkuDetailRequest
import app.payment.SkuQuery
import stream.ValueEmitter

class GooglePlayPaymentCompat(billingClient: a) : GooglePaymentHandler, g_2 {
    private val billingClient = billingClient
    private val skuDetailsCache = mutableMapOf<String, SkuDetails>()
    private var listener: PaymentListener? = null
    private val pendingSkuMap = mutableMapOf<String, String>()
    private val coroutineScope =
        CoroutineScope(m0_2.b + Job())

    init {
        io.reactivex.subjects.f_2<Boolean>()
    }

    override fun connect() {
        billingClient.u("subs") { result, purchases ->
            onPurchasesQueried(result, purchases, false)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        billingClient.u("inapp") { result, purchases ->
            onPurchasesQueried(result, purchases, isLoading)
        }
    }

    // Passes purchased but unacknowledged items of a purchase query on to the purchase handling
    private fun onPurchasesQueried(result: f_2, purchases: List<Purchase>, redeliver: Boolean) {
        // Only redelivers when the caller passed true and the query returned code 0. connect()
        // passes false, so its subscription query results go nowhere.
        if (!redeliver || result.b != 0) {
            return
        }
        // A missing "acknowledged" field counts as acknowledged because the default is true, so
        // only items explicitly marked false in state 1 are passed on.
        val pending = purchases.filter { it.b() == 1 && !it.c.optBoolean("acknowledged", true) }
        if (pending.isNotEmpty()) {
            onPurchasesUpdated(result, pending)
        }
    }

    override fun restorePurchases() {
    }

    override fun querySkuDetails(
        type: Int,
        skuIds: ArrayList<String>
    ): io.reactivex.internal.operators.observable.f_2 {
        // Type 2 selects subscriptions. Every other value is treated as consumable.
        val skuType = if (type == 2) SkuType.SUBSCRIPTION else SkuType.CONSUMABLE
        val skus = skuIds.map { skuId -> SkuQuery(skuId, skuType) }
        return io.reactivex.internal.operators.observable.f_2(
            { ob -> subscribeProductList(skus, this, ob) }, 0
        )
    }

    override fun launchPurchaseFlow(
        fragment: Fragment,
        skuId: String,
        type: SkuType,
        orderId: String
    ) {
        // The cache is filled by fetchProductListFlow. On a miss, the details are looked up first
        // and the flow is started from PurchaseFlowListener.
        val skuDetails = skuDetailsCache[skuId]

        if (skuDetails == null) {
            val skuDetailRequest = SkuDetailRequest()
            skuDetailRequest.second = ArrayList(listOf(skuId))
            skuDetailRequest.first = if (type == SkuType.SUBSCRIPTION) "subs" else "inapp"
            val request = skuDetailRequest.buildRequest()

            billingClient.v(
                request, PurchaseFlowListener(orderId, this, fragment, skuId)
            )
        } else {
            val flowBuilder = e_2.b()
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.add(skuDetails)
            flowBuilder.skuDetailsList = skuDetailsList
            // The order id travels as the flow's accountId.
            flowBuilder.accountId = orderId
            val flowParams = flowBuilder.build()
            billingClient.o(fragment.requireActivity(), flowParams)
        }
    }

    override fun acknowledgePurchase(purchaseToken: String, skuId: String) {
        // This records which SKU a token belongs to, so handleConsumeResult can report it. The
        // entry is removed once a result has been delivered.
        pendingSkuMap[purchaseToken] = skuId

        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val consumeRequest = ConsumeRequest(0)
        consumeRequest.purchaseToken = purchaseToken

        billingClient.g(consumeRequest, this)
    }

    override fun handleConsumeResult(result: f_2, purchaseToken: String) {
        if (result.b == 0) {

            // Tokens not in the map produce no callback, whatever the result code.
            pendingSkuMap[purchaseToken]?.let { productId ->
                listener?.onConsume(
                    ConsumeResult(ActionStatus.SUCCESS, productId)
                )
                pendingSkuMap.remove(purchaseToken)
            }
        } else {
            pendingSkuMap[purchaseToken]?.let { productId ->
                listener?.onConsume(
                    ConsumeResult(ActionStatus.UNKNOWN_ERROR, productId)
                )
                pendingSkuMap.remove(purchaseToken)
            }
        }
    }

    override fun setListener(listener: PaymentListener) {
        this.listener = listener
    }

    override fun disconnect() {
    }

    override fun onPurchasesUpdated(result: f_2, purchases: List<Purchase>) {
        // Code 0 with an empty purchase list is reported as a cancel, not a success.
        when (result.b) {
            0 -> {
                if (purchases.isEmpty()) {
                    listener?.onCancel()
                    return
                }
                for (purchase in purchases) {
                    // The first purchase that fails this check sends onCancel and ends the loop.
                    // Purchases before it have already been reported, and later ones are never
                    // reported.
                    if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                        val productId = purchase.d()[0]
                        val purchaseToken = purchase.purchaseToken
                        // The account id falls back to an empty string when it is absent.
                        val accountId = (purchase.a()?.b as String?) ?: ""
                        val purchaseInfo = PurchaseInfo(true, productId, purchaseToken, accountId)
                        listener?.onPurchase(
                            PurchaseResult(
                                ActionStatus.SUCCESS,
                                purchase.d()[0],
                                purchaseInfo
                            )
                        )
                        continue
                    }
                    listener?.onCancel()
                    return
                }
            }

            // In this branch and the ones below, the product id comes from the first purchase
            // only, or is empty when there are none.
            1 -> {
                listener?.onPurchase(
                    ReactiveUtils.cancelResult(
                        if (purchases.isNotEmpty()) purchases[0].d()[0] else ""
                    )
                )
            }

            7 -> {
                listener?.onPurchase(
                    ReactiveUtils.ownedResult(
                        if (purchases.isNotEmpty()) purchases[0].d()[0] else ""
                    )
                )
            }

            else -> {
                // The raw code is kept in the error, e.g. code 6 becomes "gp_6".
                listener?.onPurchase(
                    ReactiveUtils.errorResult(
                        if (purchases.isNotEmpty()) purchases[0].d()[0] else "",
                        "gp_" + result.b,
                        null
                    )
                )
            }
        }

    }

    override fun onDestroy() {
        // This stops any product list flows still running. The scope cannot launch anything
        // afterwards.
        coroutineScope.cancel()
    }


    companion object {
        suspend fun queryProductDetails(
            payment: GooglePlayPaymentCompat,
            skuIds: ArrayList<String>,
            type: SkuType
        ): List<SkuDetails> {
            // suspendCoroutine is not cancellable. The caller stays suspended until
            // SkuDetailsResponseListener resumes it.
            return suspendCoroutine {
                val skuDetailRequest = SkuDetailRequest()
                skuDetailRequest.second = ArrayList(
                    skuIds
                )
                skuDetailRequest.first = if (type == SkuType.SUBSCRIPTION) "subs" else "inapp"
                val request = skuDetailRequest.buildRequest()

                val skuDetailsListener = SkuDetailsResponseListener(it, payment)
                payment.billingClient.v(request, skuDetailsListener)
            }
        }

        fun subscribeProductList(
            skuExists: List<SkuQuery>,
            payment: GooglePlayPaymentCompat,
            ob: ValueEmitter<List<StoreProduct>>
        ) {
            // No return here, so the flow still runs and emits a second empty list.
            if (skuExists.isEmpty()) {
                ob.onNext(emptyList())
            }
            fetchProductListFlow(payment, skuExists)
                .onEach(fetchProductListOnNext(ob))
                .catch(fetchProductListOnError(ob))
                .launchIn(payment.coroutineScope)
        }

        private fun fetchProductListFlow(
            payment: GooglePlayPaymentCompat,
            skuExists: List<SkuQuery>
        ): Flow<List<StoreProduct>> = flow {
            val skuRest = ArrayList<SkuQuery>(skuExists)

            if (skuRest.isNotEmpty()) {
                val skuIds = ArrayList(skuRest.map { it.skuId })
                val subDetails =
                    queryProductDetails(payment, skuIds, SkuType.SUBSCRIPTION)
                // Subscriptions are tried first. Only when none match are the same ids queried as
                // in-app, so a mixed list yields only the subscriptions. Prices arrive in micros,
                // e.g. 1990000 becomes 1.99.
                val products = subDetails.ifEmpty {
                    queryProductDetails(payment, skuIds, SkuType.CONSUMABLE)
                }.map { skuDetails ->
                    StoreProduct(
                        isSub = skuDetails.b() == "subs",
                        productId = skuDetails.d(),
                        basePlanId = "",
                        productName = skuDetails.h(),
                        productDetailToken = "",
                        productPrice = skuDetails.c(),
                        productPriceAmount = skuDetails.b.optLong("price_amount_micros") / 1000000.0,
                        productPriceCurrencyCode = skuDetails.b.optString("price_currency_code"),
                        billingClient = payment.billingClient
                    ).also {
                        // The cache is keyed by SKU id so a later launchPurchaseFlow can skip the
                        // details lookup.
                        payment.skuDetailsCache[skuDetails.d()] = skuDetails
                    }
                }
                emit(products)
            } else {
                emit(emptyList())
            }
        }

        private fun fetchProductListOnNext(ob: ValueEmitter<List<StoreProduct>>): suspend (List<StoreProduct>) -> Unit =
            { products ->
                ob.onNext(
                    listOf(products).flatten().filter { it.productId != "-1" }
                )
            }

        /**
         * Subscribers get an empty list before the error, so a list observer is cleared even if it
         * ignores errors.
         */
        private fun fetchProductListOnError(ob: ValueEmitter<List<StoreProduct>>): suspend FlowCollector<List<StoreProduct>>.(e: Throwable) -> Unit =
            { e: Throwable ->
                e.printStackTrace()
                ob.onNext(emptyList())
                ob.onError(e)
            }
    }
}
