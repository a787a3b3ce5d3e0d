/*
 * Drives the payment page: on creation it asks the server for payment channels, keeps those the
 * device's platforms allow, and loads the first channel's products, which for googleplay and
 * huawei are joined with the store client's sku details. Results reach the page through the
 * subjects as loading, success, empty or error resources. Orders are placed through createOrder,
 * and store purchases pushed into purchaseSubject or completeOrderSubject are completed with the
 * server by pipelines set up in init. currentChannel links a channel choice to later reloads and
 * orders, and every subscription is held in disposables until onCleared.
 */
package com.dalnetec.ts.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.work.impl.f0_2

import app.payment.PaymentHelper

import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.PurchaseDataSource

import group.deny.app.reader.ChapterReportHelper

import io.reactivex.internal.subscribers.LambdaSubscriber

import state.ProgressContent
import app.billing2.CompleteOrder
import app.billing2.SkuWrapper
import app.model.ActOperationList
import app.model.PaymentChannel
import app.model.PaymentResult
import app.model.ProductInfo
import app.payment2.SkuItem
import group.deny.app.reader.ReactiveUtils
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import resource.toErrorResult

/**
 * platforms narrows the channel list in showChannels, and paymentClients is looked up by channel
 * code, so its keys must match codes the server returns, such as googleplay or huawei.
 */
class PaymentViewModel(
    internal val sourceTag: String?,
    internal val platforms: List<String>,
    private val paymentClients: Map<String, PaymentHelper>,
) : ViewModel() {

    /**
     * Every subscription is added here; removing an older product or channel request from it also
     * disposes that request, so its late result can no longer reach the subjects.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * PaymentSkuRunnable reaches coreStore.database through this field.
     */
    val paymentRepository: PurchaseDataSource = PurchaseDataSource(AppStores.coreStore)

    /**
     * Loading, empty, product list or error states for channels and products; as a BehaviorSubject
     * it replays the latest state to a page that subscribes late.
     */
    val loadingSubject: io.reactivex.subjects.BehaviorSubject<ProgressContent> = f0_2.m("create(...)")
    /**
     * Results of createOrder: the order on success or an error resource.
     */
    val progressSubject: io.reactivex.subjects.BehaviorSubject<ProgressContent> = f0_2.m("create(...)")
    /**
     * Records pushed here are completed with the repository on the io scheduler and then handed on
     * to checkoutSubject.
     */
    val purchaseSubject: io.reactivex.subjects.PublishSubject<CompletePurchaseRecord> = f0_2.n("create(...)")
    /**
     * Each store order pushed here goes through completeOrder, and its result is passed to
     * restoreSubject.
     */
    val completeOrderSubject: io.reactivex.subjects.PublishSubject<CompleteOrder> = f0_2.n("create(...)")
    val restoreSubject: io.reactivex.subjects.BehaviorSubject<ProgressContent> = f0_2.m("create(...)")
    val checkoutSubject: io.reactivex.subjects.PublishSubject<CompletePurchaseRecord> = f0_2.n("create(...)")
    /**
     * Holds the act operation requested in init, if that request succeeded.
     */
    val dialogSubject: io.reactivex.subjects.BehaviorSubject<ActOperationList> = f0_2.m("create(...)")
    /**
     * Receives the filtered channel list, and only when that list is not empty.
     */
    val errorSubject: io.reactivex.subjects.PublishSubject<List<PaymentChannel>> = f0_2.n("create(...)")
    /**
     * Gets a loading state when a reload asks for one, then the chosen (code, name) pair once that
     * channel's products load or fail.
     */
    val stateSubject: io.reactivex.subjects.PublishSubject<ProgressContent> = f0_2.n("create(...)")
    /**
     * The last filtered list from showChannels, set even when it is empty.
     */
    internal var channelList: List<PaymentChannel>? = null
    /**
     * The running channel request, kept so the next requestPaymentChannels can remove and dispose
     * it.
     */
    private var pendingSubscriber: LambdaSubscriber<*>? = null

    /**
     * The latest product load; each new load removes the previous one first, so an older channel's
     * response cannot overwrite a newer one's products.
     */
    internal var productListDisposable: Disposable? = null

    /** The channel whose products were asked for last: (code, channel id). */
    private var currentChannel: Pair<String, String>? = null

    init {
        // The channel request starts first; its result arrives later on the main thread, after the
        // pipelines below are in place.
        requestPaymentChannels(false)
        // Moves purchase records onto the io scheduler so completePurchase runs off the main
        // thread.
        val background = purchaseSubject.observeOn(io.reactivex.schedulers.Schedulers.io())

        // purchase events: complete, then acknowledge
        val completed = io.reactivex.internal.operators.observable.k_2(
            background,
            { record -> paymentRepository.completePurchase(record) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
        )
        // The stream is still on the io scheduler here, so the record is pushed into
        // checkoutSubject through scheduleDirect on the main thread scheduler.
        disposables.add(
            io.reactivex.internal.operators.observable.k_2(
                completed,
                { record -> app.ui.MainThread.scheduler().scheduleDirect { checkoutSubject.onNext(record) } },
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            ).g(),
        )

        // completeOrder turns any failure into an error resource and observes on the main thread,
        // so a failed order yields a result rather than an error.
        val checked = io.reactivex.internal.operators.observable.o_2(
            1,
            completeOrderSubject,
            { record -> completeOrder(record) },
            false,
        )
        // Each completion result, success or error, is passed to restoreSubject.
        disposables.add(
            io.reactivex.internal.operators.observable.k_2(
                checked,
                { expired -> restoreSubject.onNext(expired) },
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            ).g(),
        )

        val repository = AppStores.provideReaderRepository()
        // The empty error handler leaves dialogSubject without a value if the request fails.
        disposables.add(
            repository.requestActOperation(23).observeOn(app.ui.MainThread.scheduler()).subscribe(
                { operation -> dialogSubject.onNext(operation) },
                { },
            ),
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * currentChannel is set before anything loads, so a later getProductList() retries this
     * channel even if this load fails.
     */
    fun getProductList(channelCode: String, channelName: String, showLoading: Boolean) {
        currentChannel = channelCode to channelName
        // showChannels passes false, because loadingSubject already shows loading from
        // requestPaymentChannels.
        if (showLoading) {
            val state = ChapterReportHelper.loading<Any>()
            stateSubject.onNext(state)
        }

        // Channels other than googleplay and huawei use the server list alone, each product
        // wrapped with null store details.
        if (channelCode != "googleplay" && channelCode != "huawei") {
            val repository = paymentRepository
            val single = repository.getProductList(channelCode, "app").observeOn(app.ui.MainThread.scheduler())
            // The lambdas drop null entries and then duplicates by ProductInfo equality, so a
            // product listed twice is shown once.
            val mapped = io.reactivex.internal.operators.single.g_2(
                single,
                { list -> list.filterNotNull() },
                2,
            )
            val distinct = io.reactivex.internal.operators.single.g_2(
                mapped,
                { list -> list.distinct() },
                2,
            )
            // Success goes to showProducts and failure to showProductsError.
            val withProducts = io.reactivex.internal.operators.single.e_2(
                distinct,
                { products: List<ProductInfo> -> showProducts(channelCode, channelName, products.map { SkuWrapper(it, null) }) },
                1,
            )
            val disposable = io.reactivex.internal.operators.single.e_2(
                withProducts,
                { error: Throwable -> showProductsError(channelCode, channelName, error) },
                0,
            ).i()
            // Removing the previous load disposes it before this one is stored.
            productListDisposable?.let { disposables.remove(it) }
            productListDisposable = disposable
            disposables.add(disposable)
        } else {
            paymentClients.toString()
            paymentClients[channelCode].toString()
            // If no client is registered for the code, nothing loads and the page keeps its last
            // state.
            val client = paymentClients[channelCode]

            if (client != null) {
                // Each emission of the client's skuDetailsObservable starts loadStoreProducts
                // again; this subscription stays until onCleared.
                val skuDetails = client.skuDetailsObservable()
                disposables.add(
                    io.reactivex.internal.operators.observable.k_2(
                        skuDetails,
                        { _ -> loadStoreProducts(client, channelCode, channelName) },
                        io.reactivex.internal.functions.Functions.emptyConsumer(),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    ).g(),
                )
            }
        }
    }

    fun requestPaymentChannels(forceNewOrder: Boolean) {
        val state = ChapterReportHelper.loading<Any>()
        loadingSubject.onNext(state)
        // The previous channel request is removed and disposed, so only the newest one can update
        // the page.
        val outer = pendingSubscriber
        if (outer != null) {
            disposables.remove(outer)
        }

        // The platform argument is fixed to "google", and results are observed on the main thread.
        val background = paymentRepository.getPaymentChannels("google", forceNewOrder).observeOn(app.ui.MainThread.scheduler())
        val withChannels = io.reactivex.internal.operators.flowable.p_2(
            background,
            { channels -> showChannels(channels.channels) },
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
        )
        // An error becomes an error resource on loadingSubject; a success has already gone to
        // showChannels.
        val disposable = io.reactivex.internal.operators.flowable.p_2(
            withChannels,
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            { error -> loadingSubject.onNext(error.toErrorResult()) },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
        ).f()
        // Stored so the next call and channelsDisposable can reach this request.
        pendingSubscriber = disposable as LambdaSubscriber<*>
        disposables.add(disposable)
    }

    /**
     * For each registered client, every emission of its skuDetailsObservable makes its processor
     * restore purchases with true; each subscription lasts until onCleared.
     */
    fun restoreBills() {
        val entries = paymentClients.entries
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val client = entry.value
            val skuDetails = client.skuDetailsObservable()
            disposables.add(
                io.reactivex.internal.operators.observable.k_2(
                    skuDetails,
                    { (client as GooglePlayPayment).processor.restorePurchases(true) },
                    io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                ).g(),
            )
        }
    }

    /** The pending channel request, which a reload drops before it starts another. */
    val channelsDisposable: Disposable? get() = pendingSubscriber

    /** Reloads the products of the current channel, or the channels while none is chosen. */
    fun getProductList() {
        val channel = currentChannel
        if (channel == null) {
            requestPaymentChannels(false)
        } else {
            // A reload passes showLoading true, so stateSubject shows loading again.
            getProductList(channel.first, channel.second, true)
        }
    }

    /**
     * Places an order for a product on the current channel; progressSubject gets the order, or the
     * error, on the main thread.
     */
    fun createOrder(productId: String, platform: String, paymentType: String, countryCode: String) {
        // The channel id comes from currentChannel, and it is null while no channel has been
        // chosen.
        val disposable = paymentRepository.createOrder(productId, platform, 0, currentChannel?.second, paymentType, countryCode, null, null)
            .observeOn(app.ui.MainThread.scheduler())
            .subscribe(
                { order -> progressSubject.onNext(ReactiveUtils.success(order)) },
                { error -> progressSubject.onNext(error.toErrorResult()) },
            )
        disposables.add(disposable)
    }

    /** Remembers the sku of a pending store purchase on its channel, on the caller's thread. */
    fun completePendingOrder(skuId: String, channel: String) {
        // Kind 0 makes PaymentSkuRunnable read its target as a PaymentViewModel.
        PaymentSkuRunnable(this, skuId, channel, 0).run()
    }

    /**
     * The channel list arrived: keeps the channels this device can pay with, hands them to the page
     * and loads the first one's products. With one platform only, Google Play hides the Huawei
     * channels and Huawei the Google Play ones.
     */
    private fun showChannels(channels: List<PaymentChannel>) {
        // With platforms ["googleplay"], channels whose platform is "huawei" are dropped; with
        // ["googleplay", "huawei"] the size is not 1, so every channel is kept.
        val list = channels.filter {
            platforms.size != 1 || !(platforms.contains("googleplay") && it.platform == "huawei" ||
                platforms.contains("huawei") && it.platform == "googleplay")
        }
        channelList = list
        // No usable channel means an empty resource, and no products are requested.
        if (list.isEmpty()) {
            loadingSubject.onNext(ReactiveUtils.empty())
        } else {
            errorSubject.onNext(list)
            // The first channel's code and channelId become currentChannel, so later orders use
            // that channelId.
            getProductList(list[0].code, list[0].channelId, false)
        }
    }

    /** A channel's products: the list goes to the page, then the chosen (platform, channel id). */
    private fun showProducts(channelCode: String, channelName: String, skus: List<SkuWrapper>) {
        // The products are sent before the channel pair, so the list is in place when the page
        // marks the channel.
        loadingSubject.onNext(ReactiveUtils.success(skus))
        stateSubject.onNext(ReactiveUtils.success(channelCode to channelName))
    }

    /** The products failed: the page shows the error, and the channel stays chosen. */
    private fun showProductsError(channelCode: String, channelName: String, error: Throwable) {
        loadingSubject.onNext(error.toErrorResult())
        stateSubject.onNext(ReactiveUtils.success(channelCode to channelName))
    }

    /**
     * The store client is ready: the channel's products from the server, each with the store's
     * details of its sku (null when the store does not list it), in the server's order.
     */
    private fun loadStoreProducts(client: PaymentHelper, channelCode: String, channelName: String) {
        // Removing the previous load disposes it, even when the server or store answers late.
        productListDisposable?.let { disposables.remove(it) }
        // The server list comes first, then the store is asked for details of those product ids;
        // entries that are not SkuItem are dropped, and if two share an id the last one wins.
        val disposable = paymentRepository.getProductList(channelCode, "app")
            .flatMapObservable { products: List<ProductInfo> ->
                PaymentHelper.querySkuDetails(client, ArrayList(products.map { it.id })).cast(List::class.java).map { details ->
                    val items = details.filterIsInstance<SkuItem>().associateBy { it.id }
                    // For example, products [a, b] with store details for a only give
                    // [SkuWrapper(a, itemA), SkuWrapper(b, null)], in the server's order.
                    products.map { SkuWrapper(it, items[it.id]) }
                }
            }
            .observeOn(app.ui.MainThread.scheduler())
            .subscribe(
                { skus -> showProducts(channelCode, channelName, skus) },
                { error -> showProductsError(channelCode, channelName, error) },
            )
        productListDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Completes a paid store order with the server. The result's orderNo is set to the channel, the
     * key of the client that acknowledges it; a failure becomes an error resource.
     */
    private fun completeOrder(order: CompleteOrder): Single<ProgressContent> {
        // A channel that contains "huawei" anywhere goes to completeHuaWei, which also receives
        // the channel; every other channel goes to completeGooglePlay without it.
        val completed: Single<PaymentResult> = if (order.channel.contains("huawei")) {
            paymentRepository.completeHuaWei(order.packageName, order.sku, order.purchaseToken, order.orderId, null, order.channel)
        } else {
            paymentRepository.completeGooglePlay(order.packageName, order.sku, order.purchaseToken, order.orderId, null)
        }
        // onErrorReturn means the Single never ends in an error, and results are observed on the
        // main thread.
        return completed
            .map<ProgressContent> { result ->
                result.orderNo = order.channel
                ReactiveUtils.success(result)
            }
            .onErrorReturn { it.toErrorResult() }
            .observeOn(app.ui.MainThread.scheduler())
    }
}
