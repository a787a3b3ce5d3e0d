/*
 * Fetches the account's paged history lists from the network API and turns each response into a
 * list of app models, using one mapper per endpoint. Each method builds its own Single. Nothing is
 * cached or shared between calls except the CoreStore that supplies the API. Six of the seven
 * calls pass through m0_2.k before mapping. The newer premium log goes through
 * SingleErrorTransform and then ApiTransform instead.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.transform.SingleErrorTransform
import app.model.CostDetail
import com.elritix.data.network.model.PremiumModel
import app.model.PremiumDetail
import app.model.PurchaseDetail
import app.model.RewardDetail
import app.model.SubscribeBookItem
import app.model.SubscribeLogItem
import com.elritix.data.transform.ApiTransform
import io.reactivex.Single
import repository.AccountRepository

class AccountDataRepository(val coreStore: CoreStore) : AccountRepository {

    /**
     * 消费记录
     */
    fun listBatchSubscribeDetail(
        page: Int,
        page_size: Int,
        days: Int
    ): Single<List<SubscribeLogItem>> {
        // page, page_size and days go to the API unchanged, so the caller sets the page length
        // here, unlike every other list in this class.
        return m0_2.k(coreStore.networkApi.api.getBatchSubscribeDetails(page, page_size, days))
            .map {
                BatchSubscribeDetailMapper(it)
            }
    }

    /**
     * 使用币的记录
     */
    fun listCostBookDetail(
        page: Int,
        page_size: Int
    ): Single<List<CostDetail>> {
        // The page size is fixed at 16 here and in listCostBooks, but 15 for the premium, purchase
        // and reward lists, so page N starts at item 16·(N−1) for these two lists.
        return m0_2.k(coreStore.networkApi.api.getCostDetail(page, page_size, 16))
            .map {
                CostBookDetailMapper(it)
            }
    }

    /**
     * 订阅记录
     */
    fun listCostBooks(
        page: Int
    ): Single<List<SubscribeBookItem>> {
        return m0_2.k(coreStore.networkApi.api.getCostBooks(page, 16))
            .map {
                CostBooksMapper(it)
            }
    }

    /**
     * 高级会员属性 和下面这个接口几乎同样的数据结构
     */
    fun listOldPremiumLog(
        page: Int
    ): Single<List<PremiumDetail>> {
        // This returns the same model type and page size as listPremiumLog but reads the older
        // endpoint, so callers can render both with one adapter.
        return m0_2.k(coreStore.networkApi.api.getOldPremiumLog(page, 15))
            .map {
                OldPremiumLogMapper(it)
            }
    }

    fun listPremiumLog(
        page: Int
    ): Single<List<PremiumDetail>> {
        // Errors pass through SingleErrorTransform before the CoreStore-bound ApiTransform. The
        // unchecked cast below then hands ApiTransform's output to the mapper as
        // List<PremiumModel>.
        return coreStore.networkApi.api.getPremiumLog(page, 15)
            .compose(SingleErrorTransform())
            .compose(ApiTransform(coreStore))
            .map {
                @Suppress("UNCHECKED_CAST")
                PremiumLogMapper(it as List<PremiumModel>)
            }
    }

    /**
     *  充值列表
     */
    fun listPurchaseDetail(
        page: Int
    ): Single<List<PurchaseDetail>> {
        return m0_2.k(coreStore.networkApi.api.getPurchaseDetail(page, 15))
            .map {
                PurchaseDetailMapper(it)
            }
    }

    /**
     * 奖励记录
     */
    fun listRewardLog(
        page: Int
    ): Single<List<RewardDetail>> {
        return m0_2.k(coreStore.networkApi.api.getRewardLog(page, 15))
            .map {
                RewardLogMapper(it)
            }
    }
}
