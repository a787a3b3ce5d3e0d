package app.support

import ads.NativeAdLoadedListener
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.Fragment
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.google.android.gms.internal.ads.ql
import com.elritix.data.RecommendDataRepository
import group.deny.ad.admob.AdManager
import group.deny.ad.admob.LoadingState
import group.deny.ad.admob.NativeEntry
import group.deny.app.reader.ReactiveUtils
import group.deny.platform_google.payment.BillingPaymentManager
import mapper.RowMapper
import model.QueryResult
import reactive.Emitter
import reactive.OnSubscribe
import search.QueryContext

/**
 * Shared holder for several callbacks; what the three captured values mean depends on
 * which callback the instance is handed to.
 */
class SearchCallbackHolder(
    val query: String,
    val singleReady: Any?,
    val latest: Any?,
    val co: Any?,
) : SearchCallback, OnSubscribe, NativeAdLoadedListener, m_2 {

    /**
     * Leaves the first and third values null, so subscribe passes a null offset and limit, and
     * query is fixed to "search".
     */
    constructor(repository: RecommendDataRepository) : this("search", null, repository, null)

    override fun apply(database: Any?): Any? {
        val dao = singleReady as SearchDao
        val options = latest as Map<*, *>
        val context = co as QueryContext
        val db = database as SQLiteDatabase
        // No selection arguments are bound, so the query text must contain no placeholders.
        val selectionArgs = arrayOf<String>()
        return SearchDao.mapCursor(db.rawQuery(query, selectionArgs), RowMapper(dao, 5, options, context)) as QueryResult
    }

    override fun onNativeAdLoaded(nativeAd: ql) {
        val nativeEntry = latest as NativeEntry
        val adManager = co as AdManager
        nativeAd.a()

        nativeEntry.nativeAd = nativeAd
        val state = LoadingState.LOADED
        nativeEntry.updateState(state)
        // Writes only on a change, so observers are not notified again when already loaded.
        if (adManager.loadingState.getValue() != state) {
            adManager.loadingState.setValue(state)
        }
    }

    override fun subscribe(emitter: Emitter) {
        // Nullable casts accept the nulls stored by the one-argument constructor.
        val offset = singleReady as Int?
        val repository = latest as RecommendDataRepository
        val limit = co as Int?
        RecommendDataRepository.loadRecommendWithCache(offset, repository, query, limit, emitter)
    }

    override fun g(result: f_2, skuDetailsList: ArrayList<*>) {
        val helper = singleReady as BillingPaymentManager
        val activity = latest as Fragment
        val skuId = co as String
        val orderId = query

        // Zero is treated as success; any other code reports the same gp_no_SKU error as an empty
        // list.
        if (result.b == 0) {
            // Only the first details entry is used; an empty list reports an error instead.
            val skuDetails = skuDetailsList.firstOrNull() as l_2?
            if (skuDetails != null) {
                val productDetailsParamsList = androidx.work.impl.model.l_2()
                productDetailsParamsList.a_3 = skuDetails
                if (skuDetails.a() != null) {
                    val offerToken = skuDetails.a().d
                    // The offer token is set only when present; otherwise the params keep their
                    // default.
                    if (offerToken != null) {
                        productDetailsParamsList.b = offerToken
                    }
                }
                val productParams = listOf(productDetailsParamsList.a())
                val builder = e_2.b()
                builder.d = ArrayList(productParams)
                // The held query string is passed to the purchase flow as its order id.
                builder.b = orderId
                val flowParams = builder.i()
                helper.billingClient.o(activity.requireActivity(), flowParams)
            } else {
                helper.listener?.onPurchase(
                    ReactiveUtils.paymentError(
                        skuId, "gp_no_SKU", null
                    )
                )
            }
        } else {
            helper.listener?.onPurchase(
                ReactiveUtils.paymentError(
                    skuId,
                    "gp_no_SKU",
                    null
                )
            )
        }
    }
}
