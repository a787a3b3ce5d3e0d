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
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.ui.MainThread
import app.payment.PaymentHelper
import com.dalnetec.ts.app.ui.RestoreBillViewModelRestoreBillsSubscribe1
import app.model.PaymentChannel
import app.model.PaymentChannelsPayList
import app.payment2.PurchaseInfo
import errors.toErrorInfo
import group.deny.app.reader.errorResource
import group.deny.app.reader.toSuccessResource
import resource.ComponentResource
import resource.SuccessState

/**
 * Payment dialog state; the dialog observes the public subjects, and every subscription made here
 * is added to disposables.
 */
class PaymentDialogViewModel(
    internal val paymentClients: Map<String, PaymentHelper>,
    internal val referrer: String?,
    private val platforms: List<String>,
    internal val skuId: String,
    internal val quantity: Int,
    internal val price: String,
    internal val currencyCode: String
) : ViewModel() {
    /**
     * Set when an order is sent for completion and reset to null when its result arrives, so
     * non-null means a completion is still outstanding.
     */
    var pendingRequest: CompleteOrder? = null
    var channelDisposable: Disposable? = null

    private var payListObserver: ConsumerSingleObserver<*>? = null

    internal val disposables = io.reactivex.disposables.CompositeDisposable()

    internal val repository = PurchaseDataSource(AppStores.coreStore)
    internal val userStore = AppStores.provideSyncRepository()

    /** The products on offer (List<SkuWrapper>) as a resource: loading, success, empty or error. */
    val paymentChannelsSubject = io.reactivex.subjects.BehaviorSubject.create<ComponentResource<*>>()
    /** The created order (PaymentOrder) as a resource. */
    val stateSubject = io.reactivex.subjects.PublishSubject.create<ComponentResource<*>>()
    /** Purchases a store client reports paid; the dialog hands each on to completeOrderSubject. */
    val purchaseSubject = io.reactivex.subjects.PublishSubject.create<List<PurchaseInfo>>()
    val completeOrderSubject = io.reactivex.subjects.PublishSubject.create<CompleteOrder>()
    val productInfoSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val orderSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    /** The server's answer to a completed order (PaymentResult, orderNo = its channel) as a resource. */
    val errorSubject = io.reactivex.subjects.PublishSubject.create<ComponentResource<*>>()
    val completedOrderSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    /** The channel whose products are shown, as a resource of (channel code, channel name). */
    val messageSubject = io.reactivex.subjects.BehaviorSubject.create<ComponentResource<*>>()
    /** The payment channels of the pay list. */
    val channelSubject = io.reactivex.subjects.BehaviorSubject.create<List<PaymentChannel>>()

    /** The subjects under the names the direct-purchase dialog and the payment dialog read them by. */
    val paymentOrderSubject get() = stateSubject
    val productSubject get() = errorSubject
    val purchasesSubject get() = purchaseSubject
    val purchaseCompleteSubject get() = purchaseSubject

    init {
        requestPaymentChannelsAndPayList()

        // Orders go to the server one after another; each answer, success or error, reaches
        // errorSubject on the main thread, and pendingRequest holds the order last sent.
        val completeOrder = CompleteOrderFlow(this)
        disposables.add(
            completeOrderSubject.observeOn(Schedulers.io())
                .concatMapSingle { order: CompleteOrder -> completeOrder(order) }
                .observeOn(MainThread.scheduler())
                .subscribe({ result ->
                    CompleteOrderErrorForwarder(this)(result)
                    // A failed order stays in pendingRequest, which the dialogs report the failure with.
                    if (result.state == SuccessState) pendingRequest = null
                }, { error -> errorSubject.onNext(errorResource(error.toErrorInfo().code, error.toErrorInfo().desc)) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun requestPaymentChannelsAndPayList() {
        paymentChannelsSubject.onNext(ReactiveUtils.loading<Any>())
        // Repeated calls go through here; the observer from the previous call is passed to
        // disposables before payListObserver is replaced below.
        payListObserver?.let { disposables.remove(it) }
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
            { payList: PaymentChannelsPayList -> PayListResponseHandler(this)(payList) },
            2
        )
        val disposable = io.reactivex.internal.operators.single.e_2(
            withResult,
            { error: Throwable -> PayListErrorForwarder(this)(error) },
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
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION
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
            .g(io.reactivex.schedulers.Schedulers.io())
            .e()
    }

    /**
     * The dialog's product on a channel that no store client serves; the products and then the
     * channel reach paymentChannelsSubject and messageSubject, on success or error.
     */
    internal fun fetchProductInfoByChannel(channel: String, channelName: String) {
        disposables.add(
            repository.getProductInfo(skuId, channel)
                .map { ChannelProductResultMapper(ChannelProductWrapperMapper(it)) }
                .observeOn(MainThread.scheduler())
                .subscribe(
                    { ChannelProductForwarder(this, channel, channelName)(it) },
                    { ChannelProductErrorForwarder(this, channel, channelName)(it) }
                )
        )
    }

    /** A channel picked in the dialog while a sku is given: its product on that channel. */
    fun switchChannel(channel: String, channelName: String) {
        fetchProductInfoByChannel(channel, channelName)
    }

    /** A channel picked in the dialog with no sku given: that channel's product list. */
    fun fetchProductListByChannel(channel: String, channelName: String) {
        disposables.add(
            repository.getProductList(channel, "dialog")
                .map { ChannelProductListResultMapper(ChannelProductListMapper(this)(it)) }
                .observeOn(MainThread.scheduler())
                .subscribe(
                    { ChannelProductListForwarder(this, channel, channelName)(it) },
                    { ChannelProductListErrorForwarder(this, channel, channelName)(it) }
                )
        )
    }

    /** A store channel (googleplay, huawei) picked in the dialog: its products once the client is ready. */
    fun getProductList(channel: String, channelName: String) {
        val paymentClient = paymentClients[channel]
        if (paymentClient == null) {
            // No client for the store on this device: the channel stays as it was.
            messageSubject.onNext(errorResource(0, null))
            return
        }
        disposables.add(
            paymentClient.skuDetailsObservable()
                .subscribe { GetProductListSubscriber(this, paymentClient, channel, channelName)(it) }
        )
    }

    /** The dialog's product with the store's sku details, through paymentClient. */
    internal fun fetchProductInfo(paymentClient: PaymentHelper, channel: String, channelName: String) {
        val disposable = repository.getProductInfo(skuId, channel)
            .flatMapObservable { ProductInfoFlow(paymentClient, this)(it) }
            .onErrorReturn { ProductInfoErrorMapper(it) }
            .observeOn(MainThread.scheduler())
            .subscribe { ProductInfoChannelForwarder(this, paymentClient, channelName)(it) }
        channelDisposable = disposable
        disposables.add(disposable)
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
        // The created order, or the failure as an error, reaches stateSubject on the main thread.
        disposables.add(
            order.map<ComponentResource<*>> { it.toSuccessResource() }
                .onErrorReturn { errorResource(it.toErrorInfo().code, it.toErrorInfo().desc) }
                .observeOn(MainThread.scheduler())
                .subscribe { CreateOrderStateForwarder(this)(it) }
        )
    }
}
