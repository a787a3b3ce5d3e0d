package com.dalnetec.ts.app.ui.payment.dialog

import app.model.PaymentChannel
import app.model.PaymentResult
import app.model.ProductInfo
import app.payment.PaymentHelper
import app.payment2.PurchaseInfo
import app.payment2.SkuItem
import com.elritix.data.PurchaseDataSource
import io.reactivex.Observable
import io.reactivex.Single

/* The repository, client and model members under the names the payment dialog's steps call them by. */

/** Completes a Huawei purchase with the server (the arguments in the order the bill restore also passes them). */
internal fun PurchaseDataSource.completeHuaweiOrder(
    packageName: String,
    sku: String,
    purchaseToken: String,
    orderId: String?,
    referrer: String?,
    channel: String
): Single<PaymentResult> = completeHuaWei(packageName, sku, purchaseToken, orderId, referrer, channel)

/** Completes a Google Play purchase with the server. */
internal fun PurchaseDataSource.completeOrder(
    packageName: String,
    sku: String,
    purchaseToken: String,
    orderId: String?,
    referrer: String?
): Single<PaymentResult> = completeGooglePlay(packageName, sku, purchaseToken, orderId, referrer)

/** The products a platform sells, for the given source ("dialog" or "app"). */
internal fun PurchaseDataSource.fetchProducts(platform: String, source: String): Single<List<ProductInfo>> =
    getProductList(platform, source)

/** The store's details of the given skus (one list per query). */
@Suppress("UNCHECKED_CAST")
internal fun PaymentHelper.querySkuDetails(skuIds: List<String>): Observable<List<SkuItem>> =
    PaymentHelper.querySkuDetails(this, ArrayList(skuIds)) as Observable<List<SkuItem>>

/** The step that queries the dialog's sku once the client is ready, under the direct dialog's name. */
internal typealias DirectPayFetchProductsSubscribe = DirectPayProductsSubscriber

/** A channel's name as the pay list hands it on with its code. */
internal val PaymentChannel.desc: String get() = name

/** The purchased sku. */
internal val PurchaseInfo.sku: String get() = skuId

/* The dialog's steps are Kotlin functions; these hand them to RxJava's operators. */

internal fun <T, R> Observable<T>.map(step: (T) -> R): Observable<R> =
    map(io.reactivex.functions.Function<T, R> { step(it) })

internal fun <T, R> Observable<T>.flatMap(step: (T) -> Observable<R>): Observable<R> =
    flatMap(io.reactivex.functions.Function<T, Observable<R>> { step(it) })

internal fun <T> Observable<T>.onErrorReturn(step: (Throwable) -> T): Observable<T> =
    onErrorReturn(io.reactivex.functions.Function<Throwable, T> { step(it) })

internal fun <T> Observable<T>.doOnNext(step: (T) -> Unit): Observable<T> =
    doOnNext(io.reactivex.functions.Consumer<T> { step(it) })

internal fun <T, R> Single<T>.flatMapObservable(step: (T) -> Observable<R>): Observable<R> =
    flatMapObservable(io.reactivex.functions.Function<T, Observable<R>> { step(it) })

/** The created order's pay page (channels other than the stores pay there). */
internal val app.model.PaymentOrder.deepLink: String get() = payUrl

/** The created order's sku. */
internal val app.model.PaymentOrder.sku: String get() = skuId

/** A completed order's answer names its channel in orderNo (see CompleteOrderResultMapper). */
internal val PaymentResult.platform: String get() = orderNo

/** A store sku's id, as the pending orders are matched. */
internal val SkuItem.skuId: String get() = id

/** The Google Play client's processor, under the name the payment dialog gives it. */
internal val group.deny.platform_google.payment.GooglePlayPayment.lifecycleHelper: group.deny.platform_google.payment.GooglePaymentHandler
    get() = processor
