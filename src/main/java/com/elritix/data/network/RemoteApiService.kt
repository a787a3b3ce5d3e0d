package com.elritix.data.network

import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.request.BookBatchModel

import io.reactivex.Single

class RemoteApiService(val client: ApiClient) {

    val api: ApiService = client.create(ApiService::class.java)

    /** The user the token belongs to (0 when none is signed in); CoreStore keeps it in step. */
    var userId: Int = 0

    /** Callers also name the API service this way. */
    val service: ApiService get() = api

    fun setAuthToken(token: String) {
        val headerInterceptor = client.headerInterceptor.value
        // The header gets the Bearer scheme prefixed, so pass the raw token only.
        headerInterceptor.token = "Bearer $token"
    }

    fun completeGooglePlayOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        section: Int,
        bookId: String?
    ): Single<PaymentResultModel> {
        // A null orderId is sent as an empty string, so order_id is always present in the request.
        val map = mutableMapOf(
            "package_name" to packageName,
            "product_id" to sku,
            "purchase_token" to purchaseToken,
            "order_id" to (orderId ?: ""),
            "section" to section.toString()
        )
        // Unlike order_id, book_id is left out entirely when null.
        if (bookId != null) {
            map["book_id"] = bookId
        }
        return api.chargeGoogle(map)
            .map(GooglePlayOrderResultMapper(purchaseToken, sku))
    }

    /** Google Play purchases are verified by completing the order with the server. */
    fun verifyPurchase(packageName: String, sku: String, purchaseToken: String, orderId: String?, section: Int, bookId: String?) =
        completeGooglePlayOrder(packageName, sku, purchaseToken, orderId, section, bookId)

    fun completeHuaWeiOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        section: Int,
        orderId: String?,
        bookId: String?,
        channelCode: String?
    ): Single<PaymentResultModel> {
        val map = mutableMapOf(
            "package_name" to packageName,
            "product_id" to sku,
            "purchase_token" to purchaseToken,
            "order_id" to (orderId ?: ""),
            "section" to section.toString()
        )
        // channel_code and book_id are optional and are omitted when null.
        if (channelCode != null) {
            map["channel_code"] = channelCode
        }
        if (bookId != null) {
            map["book_id"] = bookId
        }
        return api.chargeHuawei(map)
            .map(HuaWeiOrderResultMapper(purchaseToken, sku))
    }

    /**
     * The batch request always sets its flag to true.
     */
    fun getBookBatch(bookIds: IntArray) =
        api.getBooksBatch(BookBatchModel(bookIds, true))

    fun getChapterNew(
        bookId: Int,
        chapterId: Int,
        subscribe: Boolean,
        preload: Boolean
    ): Single<ChapterDetailNewModel> {
        // The flags go to the API as 1 or 0, and the reply's chapter content is decrypted with
        // this bookId.
        return api.getChapterDetailV2(
            bookId,
            chapterId,
            if (subscribe) 1 else 0,
            if (preload) 1 else 0
        ).map(ChapterNewMapper(bookId))
    }

    /**
     * Puts the books on the signed-in user's cloud shelf (shelf.sync) and gives back the shelf, each
     * book added and read at the time the server stamped it (fav_time, seconds); the shelf keeps no
     * reading position. The kind of list (type) is not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bookReference(type: Int, idList: List<Int>): Single<com.elritix.data.BookReference> =
        api.pullCloudShelf(com.elritix.data.network.request.ShelfSyncModel(idList.toIntArray(), intArrayOf()))
            .map { shelf ->
                com.elritix.data.BookReference(userId, shelf.map {
                    com.elritix.data.BookReferenceItem(it.bookId, it.favTime * 1000, it.favTime * 1000, 0, 0, null)
                })
            }

    fun getProductList(channel: String, source: String): Single<PurchaseWithBannerModel> {
        // Only the alipay and weixin channels are priced in CNY; every other channel string,
        // including unknown ones, asks for USD.
        val currency = if (channel == "alipay" || channel == "weixin") "CNY" else "USD"
        val map =
            mapOf("channel_code" to channel, "currency" to currency, "source" to source)
        return api.getChargeList(map)
    }
}
