package repository

import app.model.PaymentChannelsPayList
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.ProductInfo
import domain.PaymentChannels
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The purchase repository (PurchaseDataRepository): payment channels and products, orders, and the
 * completion of store purchases with the server.
 */
interface PurchaseRepository {
    /** The channels, first from the cache kept under mark, then from the server when stale or isFirst. */
    fun getPaymentChannels(mark: String, isFirst: Boolean): Flowable<PaymentChannels>

    fun createOrder(
        skuId: String,
        channel: String,
        isGift: Int,
        paymentChannelId: String?,
        paymentType: String,
        countryCode: String,
        couponId: Int?,
        orderId: Int?
    ): Single<PaymentOrder>

    fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        details: String?
    ): Single<PaymentResult>

    fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        sign: String?,
        orderId: String?,
        sandBox: String?
    ): Single<PaymentResult>

    /** The channels with their products; type 1 leaves out Google Play, 2 Huawei, 0 none. */
    fun getPaymentChannelsPayList(type: Int): Single<PaymentChannelsPayList>

    /** The stored orders that hold a store purchase token, newest first. */
    fun getPaymentOrderList(): List<PaymentOrder>

    fun getProductList(channel: String, source: String): Single<List<ProductInfo>>

    fun getProductInfo(skuId: String, channel: String): Single<ProductInfo>
}
