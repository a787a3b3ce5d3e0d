package com.dalnetec.ts.app.ui.payment

import androidx.lifecycle.ViewModel
import androidx.work.impl.f0_2

import app.payment.PaymentHelper

import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.PurchaseDataSource

import group.deny.app.reader.ChapterReportHelper

import io.reactivex.internal.subscribers.LambdaSubscriber

import state.ProgressContent

class PaymentViewModel(
    internal val sourceTag: String?,
    internal val platforms: List<String>,
    private val paymentClients: Map<String, PaymentHelper>,
) : ViewModel() {

    val disposables = io.reactivex.disposables.a()
    val paymentRepository: PurchaseDataSource = PurchaseDataSource(AppStores.coreStore)

    val loadingSubject: io.reactivex.subjects.c_2<ProgressContent> = f0_2.m("create(...)")
    val progressSubject: io.reactivex.subjects.c_2<Any> = f0_2.m("create(...)")
    val purchaseSubject: io.reactivex.subjects.f_2<CompletePurchaseRecord> = f0_2.n("create(...)")
    val completeOrderSubject: io.reactivex.subjects.f_2<CompletePurchaseRecord> = f0_2.n("create(...)")
    val restoreSubject: io.reactivex.subjects.c_2<Any> = f0_2.m("create(...)")
    val checkoutSubject: io.reactivex.subjects.f_2<Any> = f0_2.n("create(...)")
    val dialogSubject: io.reactivex.subjects.c_2<Any> = f0_2.m("create(...)")
    val errorSubject: io.reactivex.subjects.f_2<Throwable> = f0_2.n("create(...)")
    val stateSubject: io.reactivex.subjects.f_2<ProgressContent> = f0_2.n("create(...)")
    internal var channelList: List<String>? = null
    private var pendingSubscriber: LambdaSubscriber<*>? = null

    internal var productListDisposable: io.reactivex.disposables.b_2? = null

    init {
        // Channel loading starts as soon as the ViewModel is built, without forcing a new order.
        requestPaymentChannels(false)
        val background = purchaseSubject.e(rg.e_2.c)

        // purchase events: complete, then acknowledge
        val completed = io.reactivex.internal.operators.observable.k_2(
            background,
            { record -> paymentRepository.completePurchase(record) },
            io.reactivex.internal.functions.d_2.d,
            io.reactivex.internal.functions.d_2.c,
        )
        disposables.b(
            io.reactivex.internal.operators.observable.k_2(
                completed,
                { record -> paymentRepository.acknowledgedPurchase(record) },
                io.reactivex.internal.functions.d_2.d,
                io.reactivex.internal.functions.d_2.c,
            ).g(),
        )

        val checked = io.reactivex.internal.operators.observable.o_2(
            1,
            completeOrderSubject,
            { record -> paymentRepository.checkSubExpired(record) },
            false,
        )
        // Each record sent to completeOrderSubject is checked with checkSubExpired, and that
        // result is forwarded to restoreSubject.
        disposables.b(
            io.reactivex.internal.operators.observable.k_2(
                checked,
                { expired -> restoreSubject.onNext(expired) },
                io.reactivex.internal.functions.d_2.d,
                io.reactivex.internal.functions.d_2.c,
            ).g(),
        )

        val repository = AppStores.provideReaderRepository()
        // Failures are dropped, so dialogSubject receives only successful results.
        disposables.b(
            repository.requestActOperation(23).g(
                { operation -> dialogSubject.onNext(operation) },
                { },
            ),
        )
    }

    override fun onCleared() {
        disposables.e()
    }

    /**
     * Only "googleplay" and "huawei" use a PaymentHelper; any other code loads products from
     * paymentRepository.
     */
    fun getProductList(channelCode: String, channelName: String, showLoading: Boolean) {
        if (showLoading) {
            val state = ChapterReportHelper.loading()
            stateSubject.onNext(state)
        }

        // For repository products, nulls are dropped, then duplicates, keeping first order: [a,
        // null, a, b] gives [a, b]. Failures go to errorSubject.
        if (channelCode != "googleplay" && channelCode != "huawei") {
            val repository = paymentRepository
            val single = repository.getProductList(channelCode, "app")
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
            val withProducts = io.reactivex.internal.operators.single.e_2(
                distinct,
                { products -> checkoutSubject.onNext(channelName to products) },
                0,
            )
            val disposable = io.reactivex.internal.operators.single.e_2(
                withProducts,
                { error -> errorSubject.onNext(error) },
                2,
            ).i()
            productListDisposable = disposable
            disposables.b(disposable)
        } else {
            paymentClients.toString()
            paymentClients[channelCode].toString()
            val client = paymentClients[channelCode]

            // With no client for the code, nothing is sent to checkoutSubject.
            if (client != null) {
                val skuDetails = client.skuDetailsObservable()
                disposables.b(
                    io.reactivex.internal.operators.observable.k_2(
                        skuDetails,
                        { details -> checkoutSubject.onNext(channelName to details) },
                        io.reactivex.internal.functions.d_2.d,
                        io.reactivex.internal.functions.d_2.c,
                    ).g(),
                )
            }
        }
    }

    /**
     * Each call stores its own subscriber in pendingSubscriber, so only the latest request is
     * tracked there.
     */
    fun requestPaymentChannels(forceNewOrder: Boolean) {
        val state = ChapterReportHelper.loading()
        loadingSubject.onNext(state)
        val outer = pendingSubscriber
        if (outer != null) {
            disposables.a(outer)
        }

        // The "google" value is sent whatever platforms holds; forceNewOrder passes through
        // unchanged.
        val background = paymentRepository.getPaymentChannels("google", forceNewOrder).e(mg.c_2.a())
        // channelList stays null until the first successful response, then holds the latest list.
        val withChannels = io.reactivex.internal.operators.flowable.p_2(
            background,
            { channels -> channelList = channels },
            io.reactivex.internal.functions.d_2.d,
            io.reactivex.internal.functions.d_2.c,
        )
        val disposable = io.reactivex.internal.operators.flowable.p_2(
            withChannels,
            io.reactivex.internal.functions.d_2.d,
            { error -> errorSubject.onNext(error) },
            io.reactivex.internal.functions.d_2.c,
        ).f()
        // Throws ClassCastException if the returned subscription is not a LambdaSubscriber.
        pendingSubscriber = disposable as LambdaSubscriber<*>
        disposables.b(disposable)
    }

    /**
     * Each client gets its own subscription, and every skuDetails emission calls restorePurchases
     * on that client. An empty map does nothing.
     */
    fun restoreBills() {
        val entries = paymentClients.entries
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val client = entry.value
            val skuDetails = client.skuDetailsObservable()
            disposables.b(
                io.reactivex.internal.operators.observable.k_2(
                    skuDetails,
                    { client.restorePurchases() },
                    io.reactivex.internal.functions.d_2.d,
                    io.reactivex.internal.functions.d_2.c,
                ).g(),
            )
        }
    }
}
