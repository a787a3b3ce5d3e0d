/*
 * Serves the purchase repository interface from network calls, shared preferences and payment
 * order storage, all reached through the CoreStore passed in. Payment channels are read from
 * preferences under keys built from the user id and mark, emitted at once when present, and
 * fetched from the network unless the cache passes a freshness test. Order creation, product
 * lookups and the Google Play and Huawei completions build Singles whose steps are wrapped in
 * IndexedCallback, IndexedFunction or DispatchCallback. completePurchase writes store tokens
 * through a payment order DAO, and getPaymentOrderList reads back only payment_order rows whose
 * token is non-empty.
 */
package com.elritix.data

import android.database.Cursor
import app.model.PaymentChannelsPayList
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.ProductInfo
import app.payment2.PurchaseInfo
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import domain.PaymentChannels
import com.elritix.data.transform.ApiTransform
import entity.PaymentOrderEntity
import io.reactivex.BackpressureStrategy
import repository.PurchaseRepository
import util.DateUtils
import java.util.concurrent.TimeUnit

/**
 * coreStore must stay public: the companion's emitCachedPaymentChannels and the top-level
 * ChapterPageProvider both read it from outside the instance.
 */
class PurchaseDataRepository constructor(val coreStore: CoreStore) : PurchaseRepository {

    /**
     * emitCachedPaymentChannels takes the repository as a parameter and reads its
     * cacheTimeoutMillis, so that field must stay public too.
     */
    companion object {
        // Emits the cached channels first, then refreshes them from the network unless the cache is still valid.
        @JvmStatic
        fun emitCachedPaymentChannels(
            dataSource: PurchaseDataRepository,
            mark: String, isFirst: Boolean,
            emitter: io.reactivex.FlowableEmitter<PaymentChannelsModel>
        ) {
            val coreStore = dataSource.coreStore
            val pre = coreStore.preferences
            // The user id and mark go into both keys, so each user and mark pair has its own
            // cached JSON and timestamp; user 42 with mark "vip" reads payment_channel_42_vip and
            // payment_channel_time_42_vip.
            val userId = coreStore.userId.toString()

            val paymentChannelsJson = pre.j("payment_channel_" + userId + "_" + mark)
            // A blank stored string gives time 0 and a null model, so nothing is emitted below and
            // the freshness test fails on the null model, forcing the network branch.
            val cached: Pair<Long, PaymentChannelsModel?> = if (paymentChannelsJson.isBlank()) {
                Pair(0L, null)
            } else {
                val time = pre.i("payment_channel_time_" + userId + "_" + mark)
                // If parsing yields null the model falls back to a default PaymentChannelsModel,
                // so any non-blank stored string leaves paymentChannels non-null.
                val model = PaymentChannelsModelJsonAdapter((pre.a_3 as CacheClient).moshi()).b(paymentChannelsJson)
                Pair(time, model ?: PaymentChannelsModel())
            }
            val cacheTime = cached.first
            val paymentChannels = cached.second
            if (paymentChannels != null) {
                val channels = paymentChannels.channels
                // Only a cache with at least one channel is emitted; a model with a null or empty
                // list emits nothing, yet can still end the stream as fresh below.
                if (channels != null && channels.isNotEmpty()) {
                    emitter.onNext(paymentChannels)
                }
            }

            // The network is skipped only when all four hold: DateUtils.isToday accepts the
            // timestamp, it is at most 30 minutes old, a model exists and isFirst is false. A
            // cache written 20 minutes ago today with isFirst false completes at once; the same
            // cache with isFirst true, or one written 31 minutes ago, goes to the network.
            if (DateUtils.isToday(cacheTime) && cacheTime + dataSource.cacheTimeoutMillis >= System.currentTimeMillis() && paymentChannels != null && !isFirst) {
                emitter.onComplete()
            } else {
                val single = com.google.android.gms.internal.measurement.m0_2.k(
                    coreStore.networkApi.service.getPaymentChannels()
                )
                // This method itself never completes the emitter on this branch: both chained
                // steps hold the emitter, the first also getting the repository and mark used in
                // the preference keys, the second the cached model and isFirst.
                val cachingSingle = io.reactivex.internal.operators.single.e_2(
                    single,
                    IndexedCallback(2, PurchaseDataRepositoryGetPaymentChannels11(dataSource, mark, emitter)),
                    2
                )
                io.reactivex.internal.operators.single.e_2(
                    cachingSingle,
                    IndexedCallback(3, PurchaseDataRepositoryGetPaymentChannels12(paymentChannels, isFirst, emitter)),
                    0
                ).e().d().e()
            }
        }
    }

    /**
     * 30 minutes is 1,800,000 ms, the largest age at which emitCachedPaymentChannels still treats
     * cached channels as fresh.
     */
    val cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(30)
    /**
     * 3 minutes is 180,000 ms.
     */
    private val cacheEarlyTimeMillis = TimeUnit.MINUTES.toMillis(3)

    override fun getPaymentChannels(
        mark: String,
        isFirst: Boolean
    ): io.reactivex.internal.operators.flowable.l0_2<PaymentChannels> {
        // Flowable.create runs the block on each subscription, so every subscriber rereads the
        // preferences; with BackpressureStrategy.LATEST a slow consumer keeps only the newest of
        // the cached and fetched models.
        val flowable = io.reactivex.Flowable.create<PaymentChannelsModel>({
            emitCachedPaymentChannels(this, mark, isFirst, it)
        }, BackpressureStrategy.LATEST)
            .j(io.reactivex.schedulers.Schedulers.io())
        // The models are wrapped with IndexedFunction 29 over
        // PurchaseDataRepositoryGetPaymentChannels2, giving the domain PaymentChannels the
        // interface returns.
        return io.reactivex.internal.operators.flowable.l0_2(
            flowable,
            IndexedFunction(29, PurchaseDataRepositoryGetPaymentChannels2),
            1
        )
    }

    override fun createOrder(
        skuId: String,
        channel: String,
        isGift: Int,
        paymentChannelId: String?,
        paymentType: String,
        countryCode: String,
        couponId: Int?,
        orderId: Int?
    ): io.reactivex.internal.operators.single.g_2<PaymentOrder> {
        // The value from preferences.l() goes in as the fifth argument of getPaymentOrder, the
        // same value ChapterPageProvider sends as the section.
        val preferenceValue = coreStore.preferences.l()
        val single = coreStore.networkApi.service.getPaymentOrder(
            skuId,
            channel,
            isGift,
            paymentChannelId,
            preferenceValue,
            paymentType,
            countryCode,
            couponId,
            orderId
        )
            .l(io.reactivex.schedulers.Schedulers.io())
        // The step after the response gets this repository, isGift and skuId; SingleErrorTransform
        // then applies to the combined Single before IndexedFunction 24 builds the returned order.
        val orderSingle = io.reactivex.internal.operators.single.e_2(
            single,
            IndexedCallback(0, PurchaseDataRepositoryCreateOrder1(this, isGift, skuId)),
            2
        )
            .c(SingleErrorTransform())
        return io.reactivex.internal.operators.single.g_2(
            orderSingle,
            IndexedFunction(24, PurchaseDataRepositoryCreateOrder2),
            2
        )
    }

    override fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        details: String?
    ): io.reactivex.Single<PaymentResult> {
        // details is handed to ChapterReadyEvent as its bookId parameter.
        val single = io.reactivex.internal.operators.single.c_2(
            ChapterReadyEvent(this, packageName, sku, purchaseToken, orderId, details),
            0
        )
        // DispatchCallback 29 matches no case in either of its methods, so
        // PurchaseDataRepositoryCompleteGooglePlay2 is called directly; unlike completeHuaWei,
        // this chain also passes through ApiTransform built on coreStore.
        val completed = io.reactivex.internal.operators.single.e_2(
            single,
            DispatchCallback(29, PurchaseDataRepositoryCompleteGooglePlay2(this, sku)),
            2
        )
            .c(SingleErrorTransform())
            .c(ApiTransform(coreStore))
        return io.reactivex.internal.operators.single.g_2(
            completed,
            IndexedFunction(23, PurchaseDataRepositoryCompleteGooglePlay3),
            2
        )
            .l(io.reactivex.schedulers.Schedulers.io())
    }

    override fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        sign: String?,
        orderId: String?,
        sandBox: String?
    ): io.reactivex.Single<PaymentResult> {
        val single = io.reactivex.internal.operators.single.c_2(
            ChapterPageProvider(this, packageName, sku, purchaseToken, sign, orderId, sandBox),
            0
        )
        // sandBox reaches both the server call and this step, which also gets sku and the
        // repository.
        val completed = io.reactivex.internal.operators.single.e_2(
            single,
            IndexedCallback(1, PurchaseDataRepositoryCompleteHuaWei2(this, sku, sandBox)),
            2
        )
            .c(SingleErrorTransform())
        return io.reactivex.internal.operators.single.g_2(
            completed,
            IndexedFunction(28, PurchaseDataRepositoryCompleteHuaWei3),
            2
        )
            .l(io.reactivex.schedulers.Schedulers.io())
    }

    override fun getPaymentChannelsPayList(type: Int): io.reactivex.Single<PaymentChannelsPayList> {
        // type is sent as the string not_in_channel beside the fixed source "dialog"; type 3 sends
        // not_in_channel=3 and source=dialog.
        val source = "dialog"
        val single = com.google.android.gms.internal.measurement.m0_2.k(
            coreStore.networkApi.service.getPaymentChannelsPayList(
                mapOf("not_in_channel" to type.toString(), "source" to source)
            )
        )
        return io.reactivex.internal.operators.single.g_2(
            single,
            IndexedFunction(27, PurchaseDataRepositoryGetPaymentChannelsPayList1),
            2
        )
            .l(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Reads the database on the calling thread and returns a filled list rather than a stream;
     * rows come newest first by createTime, and a row whose token is empty, or NULL under SQL
     * comparison rules, is left out.
     */
    override fun getPaymentOrderList(): ArrayList<PaymentOrder> {
        val paymentOrderDao = coreStore.local.dataStore.database.paymentOrderDao()
        val query = androidx.room.g0_2.a(
            0,
            "select * from payment_order where purchaseToken <> '' order by createTime desc"
        )
        (paymentOrderDao.db as androidx.room.b0_2).b()
        val cursor: Cursor = kotlinx.coroutines.c0_2.v(paymentOrderDao.db as androidx.room.b0_2, query, false)
        val paymentOrders: ArrayList<PaymentOrderEntity>
        try {
            // Each of the twelve columns is looked up by name and throws if absent, so a schema
            // missing any of them fails here before any row is read.
            val skuIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skuId")
            val idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val coinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin")
            val premiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium")
            val priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price")
            val createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
            val statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val statusDescIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "statusDesc")
            val expiryTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expiryTime")
            val channelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel")
            val orderTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderType")
            val purchaseTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken")
            // cursor.count sizes the list in advance, so it never grows while rows are added.
            paymentOrders = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                paymentOrders.add(
                    PaymentOrderEntity(
                        cursor.getString(skuIdIndex),
                        cursor.getString(idIndex),
                        cursor.getInt(coinIndex),
                        cursor.getInt(premiumIndex),
                        cursor.getDouble(priceIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getInt(statusIndex),
                        cursor.getString(statusDescIndex),
                        cursor.getLong(expiryTimeIndex),
                        cursor.getString(channelIndex),
                        cursor.getInt(orderTypeIndex),
                        cursor.getString(purchaseTokenIndex)
                    )
                )
            }
        } finally {
            // The cursor is closed and query.b() called even when a lookup or read throws, and
            // that exception then leaves the method.
            cursor.close()
            query.b()
        }
        val paymentOrdersNew = ArrayList<PaymentOrder>(paymentOrders.size)
        for (paymentOrder in paymentOrders) {
            // price becomes its Double text, so 4.99 gives "4.99" and 5.0 gives "5.0"; orderType
            // is not carried over, and the last argument is an empty string.
            val order = PaymentOrder(
                paymentOrder.coin,
                paymentOrder.premium,
                paymentOrder.price.toString(),
                paymentOrder.createTime,
                paymentOrder.id,
                paymentOrder.status,
                paymentOrder.skuId,
                paymentOrder.expiryTime,
                paymentOrder.statusDesc,
                paymentOrder.channel,
                ""
            )
            // The token is set after construction, since the constructor call above passes an
            // empty string last.
            order.purchaseToken = paymentOrder.purchaseToken
            paymentOrdersNew.add(order)
        }
        return paymentOrdersNew
    }

    override fun getProductList(
        channel: String, source: String
    ): io.reactivex.internal.operators.single.g_2<List<ProductInfo>> {
        // Only the data of the response is passed on, and SingleErrorTransform applies before
        // IndexedFunction 26 builds the list.
        val single = coreStore.networkApi.getProductList(channel, source)
            .map(PurchaseWithBannerModel::data)
            .l(io.reactivex.schedulers.Schedulers.io())
            .c(SingleErrorTransform())
        return io.reactivex.internal.operators.single.g_2(
            single,
            IndexedFunction(26, PurchaseDataRepositoryGetProductList1),
            2
        )
    }

    /**
     * Keeps the store's token of each paid purchase on its stored order, so that getPaymentOrderList
     * finds the orders whose completion with the server is still due; a purchase whose order was not
     * stored here is kept under the store's order id.
     */
    fun completePurchase(purchases: List<PurchaseInfo>) {
        val dao = coreStore.database.db.appDatabase.paymentOrderDao()
        for (purchase in purchases) {
            // A return of 0 is taken to mean no stored order matched skuId and channel; then a row
            // is inserted with the store's order id, the current time and the token, all other
            // fields left at their defaults.
            if (dao.setPurchaseToken(purchase.skuId, purchase.channel, purchase.purchaseToken) == 0) {
                dao.insert(
                    PaymentOrderEntity(
                        skuId = purchase.skuId,
                        id = purchase.orderId,
                        createTime = System.currentTimeMillis(),
                        channel = purchase.channel,
                        purchaseToken = purchase.purchaseToken
                    )
                )
            }
        }
    }

    override fun getProductInfo(skuId: String, channel: String): io.reactivex.internal.operators.single.g_2<ProductInfo> {
        // skuId goes out as product_id and channel as channel_code.
        val single = coreStore.networkApi.service.getProductInformation(
            mapOf("product_id" to skuId, "channel_code" to channel)
        )
            .l(io.reactivex.schedulers.Schedulers.io())
            .c(SingleErrorTransform())
        return io.reactivex.internal.operators.single.g_2(
            single,
            IndexedFunction(25, PurchaseDataRepositoryGetProductInfo1),
            2
        )
    }

}

// The steps above under the names this repository gives them.

internal typealias PurchaseDataRepositoryGetPaymentChannels11 = PurchaseDataRepositoryGetPaymentChannels1Inner1

internal typealias PurchaseDataRepositoryGetPaymentChannels12 = PurchaseDataRepositoryGetPaymentChannels1Inner2

/** Sends a Google Play purchase to the server when subscribed (VerifyPurchaseCallable). */
@Suppress("UNCHECKED_CAST")
internal fun ChapterReadyEvent(
    repository: PurchaseDataRepository,
    packageName: String,
    sku: String,
    purchaseToken: String,
    orderId: String?,
    bookId: String?
): java.util.concurrent.Callable<io.reactivex.SingleSource<PaymentResultModel>> =
    VerifyPurchaseCallable(repository, packageName, sku, purchaseToken, orderId, bookId)
        as java.util.concurrent.Callable<io.reactivex.SingleSource<PaymentResultModel>>

/**
 * Sends a Huawei purchase to the server when subscribed, with the section the user reads in and the
 * order id, book id and channel code that completeHuaWei hands on (as its sign, orderId and sandBox).
 */
internal fun ChapterPageProvider(
    repository: PurchaseDataRepository,
    packageName: String,
    sku: String,
    purchaseToken: String,
    orderId: String?,
    bookId: String?,
    channelCode: String?
): java.util.concurrent.Callable<io.reactivex.SingleSource<PaymentResultModel>> =
    java.util.concurrent.Callable {
        // The section is read when the Callable runs, not when ChapterPageProvider is called, so a
        // value stored in between is the one sent.
        val section = repository.coreStore.preferences.l()
        repository.coreStore.networkApi.completeHuaWeiOrder(packageName, sku, purchaseToken, section, orderId, bookId, channelCode)
    }
