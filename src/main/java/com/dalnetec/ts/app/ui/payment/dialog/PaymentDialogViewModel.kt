package com.dalnetec.ts.app.ui.payment.dialog

import androidx.lifecycle.ViewModel
import io.reactivex.schedulers.Schedulers
import app.billing2.CompleteOrder
import com.dalnetec.ts.app.ui.payment.PaymentSkuRunnable
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.PurchaseDataSource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.d_2
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.ui.MainThread
import app.payment.PaymentHelper
import com.dalnetec.ts.app.ui.RestoreBillViewModelRestoreBillsSubscribe1

/**
 * Payment dialog state; the dialog observes the public subjects, and every subscription made here
 * is added to disposables.
 */
class PaymentDialogViewModel(
    internal val paymentClients: Map<String, PaymentHelper>,
    private val referrer: String?,
    private val platforms: List<String>,
    internal val skuId: String,
    private val quantity: Int,
    private val price: String,
    private val currencyCode: String
) : ViewModel() {
    /**
     * Set when an order is sent for completion and reset to null when its result arrives, so
     * non-null means a completion is still outstanding.
     */
    var pendingRequest: CompleteOrder? = null
    var channelDisposable: Disposable? = null

    private var payListObserver: ConsumerSingleObserver<*>? = null

    internal val disposables = io.reactivex.disposables.a()

    internal val repository = PurchaseDataSource(AppStores.coreStore)
    internal val userStore = AppStores.provideSyncRepository()

    val paymentChannelsSubject = io.reactivex.subjects.c_2.create<Any>()
    val stateSubject = io.reactivex.subjects.c_2.create<Any>()
    val purchaseSubject = io.reactivex.subjects.f_2.create<Pair<String, String>>()
    val completeOrderSubject = io.reactivex.subjects.f_2.create<CompleteOrder>()
    val productInfoSubject = io.reactivex.subjects.c_2.create<Any>()
    val orderSubject = io.reactivex.subjects.f_2.create<Any>()
    val errorSubject = io.reactivex.subjects.f_2.create<Throwable>()
    val completedOrderSubject = io.reactivex.subjects.f_2.create<Any>()

    init {
        requestPaymentChannelsAndPayList()

        // Purchase requests carry (channel, paymentType) and are handled off the main thread.
        val purchaseRequests = purchaseSubject.observeOn(Schedulers.io())
        val emptyConsumer = d_2.d
        val emptyAction = d_2.c
        // Each purchase request first emits a loading state to productInfoSubject, then looks up
        // the product.
        val purchaseStarted = io.reactivex.internal.operators.observable.k_2(
            purchaseRequests,
            { _: Pair<String, String> ->
                productInfoSubject.onNext(ReactiveUtils.loading<Any>())
            },
            emptyConsumer,
            emptyAction
        )
        disposables.add(
            io.reactivex.internal.operators.observable.k_2(
                purchaseStarted,
                { (channel, paymentType): Pair<String, String> ->
                    val paymentClient = paymentClients[channel]
                    // A channel with a PaymentHelper goes through that client's SKU details; any
                    // other channel, including an unknown one, gets its product id from the
                    // repository alone.
                    if (paymentClient != null) {
                        fetchProductInfo(this, paymentClient, channel, paymentType)
                    } else {
                        fetchProductInfoByChannel(channel, paymentType)
                    }
                },
                emptyConsumer,
                emptyAction
            ).g()
        )

        val completedOrders = io.reactivex.internal.operators.observable.o_2(
            1,
            completeOrderSubject,
            { order: CompleteOrder ->
                pendingRequest = order
                repository.completeGooglePlay(order.packageName, order.sku, order.purchaseToken, order.orderId, null)
            },
            false
        )
        disposables.add(
            io.reactivex.internal.operators.observable.k_2(
                completedOrders,
                { result: Any ->
                    pendingRequest = null
                    // pendingRequest is cleared before listeners hear of the result, so they
                    // already see no outstanding completion.
                    completedOrderSubject.onNext(result)
                },
                emptyConsumer,
                emptyAction
            ).g()
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun requestPaymentChannelsAndPayList() {
        paymentChannelsSubject.onNext(ReactiveUtils.loading<Any>())
        // Repeated calls go through here; the observer from the previous call is passed to
        // disposables before payListObserver is replaced below.
        payListObserver?.let { disposables.a(it) }
        // 1: Google Play only, 2: Huawei only, 0: every platform.
        val checkPlatform = when {
            // The size check means ["googleplay"] gives 1, but ["googleplay", "huawei"] or an
            // empty list gives 0.
            platforms.size == 1 && platforms.contains("googleplay") -> 1
            platforms.size == 1 && platforms.contains("huawei") -> 2
            else -> 0
        }
        val payList = repository.getPaymentChannelsPayList(checkPlatform)
            .observeOn(MainThread.scheduler())
        val withResult = io.reactivex.internal.operators.single.e_2(
            payList,
            { channels: Any -> paymentChannelsSubject.onNext(channels) },
            2
        )
        val disposable = io.reactivex.internal.operators.single.e_2(
            withResult,
            { error: Throwable -> errorSubject.onNext(error) },
            0
        ).i()
        // This cast throws ClassCastException if the returned disposable is any other type.
        payListObserver = disposable as ConsumerSingleObserver<*>
        disposables.add(disposable)
    }

    fun restoreBills() {
        // Each payment client restores its own bills; an empty map does nothing.
        paymentClients.entries.forEach {
            val paymentClient = it.value
            val bills = paymentClient.skuDetailsObservable()
            disposables.add(
                io.reactivex.internal.operators.observable.k_2(
                    bills,
                    { ready: Boolean -> RestoreBillViewModelRestoreBillsSubscribe1(paymentClient).accept(ready) },
                    d_2.d,
                    d_2.c
                ).g()
            )
        }
    }

    /**
     * This skuId parameter shadows the constructor's skuId, and the runnable gets the parameter's
     * value.
     */
    fun purchaseProduct(skuId: String, channel: String) {
        io.reactivex.internal.operators.completable.e_2(
            PaymentSkuRunnable(
                this,
                skuId,
                channel,
                1
            ),
            1
        )
            .g(rg.e_2.c)
            .e()
    }

    /**
     * stateSubject receives Triple(channel, paymentType, id) on success or Triple(channel,
     * paymentType, error) on failure, so listeners tell them apart by the third element's type.
     */
    private fun fetchProductInfoByChannel(channel: String, paymentType: String) {
        val productInfo = repository.getProductInfo(skuId, channel)
        val product = io.reactivex.internal.operators.single.g_2(
            productInfo,
            { info: Any -> info.toString() },
            2
        )
        val productId = io.reactivex.internal.operators.single.g_2(
            product,
            { id: String -> id.trim() },
            2
        )
        val withError = io.reactivex.internal.operators.single.e_2(
            productId,
            { error: Throwable -> stateSubject.onNext(Triple(channel, paymentType, error)) },
            0
        )
        disposables.add(
            io.reactivex.internal.operators.single.e_2(
                withError,
                { id: String -> stateSubject.onNext(Triple(channel, paymentType, id)) },
                2
            ).i()
        )
    }

    fun createOrder(productId: String, channel: String, paymentType: String, countryCode: String) {
        // Quantity is always 1 here, and the referrer comes from the constructor.
        val order = repository.createOrder(
            productId,
            channel,
            1,
            referrer,
            paymentType,
            countryCode,
            null,
            null
        )
        val orderText = io.reactivex.internal.operators.single.g_2(
            order,
            { created: Any -> created.toString() },
            2
        )
        val completion = io.reactivex.internal.operators.completable.i_2(
            orderText,
            1,
            { _: Throwable -> "" },
            null
        )
        disposables.add(
            io.reactivex.internal.operators.single.e_2(
                completion,
                { result: Any -> orderSubject.onNext(result) },
                2
            ).i()
        )
    }

    companion object {
        /**
         * Product info reaches productInfoSubject before the client's SKU details are requested;
         * each detail is then sent to orderSubject as Triple(client, detail, paymentType).
         */
        private fun fetchProductInfo(
            viewModel: PaymentDialogViewModel,
            paymentClient: PaymentHelper,
            channel: String,
            paymentType: String
        ) {
            val productInfo = viewModel.repository.getProductInfo(viewModel.skuId, channel)
            val details = io.reactivex.internal.operators.mixed.c_2(
                productInfo,
                { product: Any ->
                    viewModel.productInfoSubject.onNext(product)
                    paymentClient.skuDetailsObservable()
                }
            )
            val mapped = io.reactivex.internal.operators.observable.a0_2(
                details,
                { detail: Any -> detail },
                1
            )
            viewModel.disposables.add(
                io.reactivex.internal.operators.observable.k_2(
                    mapped,
                    { detail: Any ->
                        viewModel.orderSubject.onNext(Triple(paymentClient, detail, paymentType))
                    },
                    d_2.d,
                    d_2.c
                ).g()
            )
        }
    }
}
