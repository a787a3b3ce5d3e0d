/*
 * Fetches the app's products for the client's platform, queries SKU details for their ids, and
 * pairs each product with its detail. paymentClient must be a GooglePlayPayment, or the casts
 * throw.
 */
package com.dalnetec.ts.app.ui.payment

import app.payment.PaymentHelper
import group.deny.app.reader.ReactiveUtils
import group.deny.platform_google.payment.GooglePlayPayment
import q6.Sku
import errors.toErrorInfo

/**
 * 查询产品列表,继而查询产品SKU详情
 */
class ProductListSubscriber(
    private val viewModel: PaymentViewModel,
    private val paymentClient: PaymentHelper,
    private val channelName: String
) : (Boolean) -> Unit {
    /**
     * The Boolean is ignored; the subscription is kept in productListDisposable and in
     * disposables, so either can cancel it.
     */
    override fun invoke(b: Boolean) {
        viewModel.productListDisposable = viewModel.paymentRepository
            .fetchProducts((paymentClient as GooglePlayPayment).platformName, "app")
            .flatMapObservable { products ->
                paymentClient
                    .querySkuDetails(products.map { it.id })
                    .map { skuItems ->
                        val skuMap = skuItems.map { it.id to it }.toMap()
                        // Products without matching detail get null: products [a, b] with details
                        // for a only give Sku(a, detailA), Sku(b, null).
                        products.map { Sku(it, skuMap[it.id]) }
                    }
            }
            .map { ReactiveUtils.success(it) }
            .onErrorReturn { ReactiveUtils.error(it.toErrorInfo().code, it.toErrorInfo().desc) }
            .doOnNext {
                // Every result, success or mapped error, goes to loadingSubject, then the platform
                // and channel names go to stateSubject as success.
                viewModel.loadingSubject.onNext(it)
                viewModel.stateSubject.onNext(
                    ReactiveUtils.success((paymentClient as GooglePlayPayment).platformName to channelName)
                )
            }
            .subscribe()
            .apply { viewModel.disposables.add(this) }
    }
}
