package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.RewardDetailModel
import com.elritix.data.transform.ApiTransform
import io.reactivex.Single
import repository.AccountRepository

/**
 * Each list below fetches one page of account history from the network API and maps the response
 * into its model list.
 */
class AccountDataRepository(val coreStore: CoreStore) : AccountRepository {

    /**
     * 消费记录
     */
    fun listBatchSubscribeDetail(
        page: Int,
        page_size: Int,
        days: Int
    ): Single<List<BatchSubscribeDetailModel>> {
        return m0_2.k(coreStore.networkApi.api.getBatchSubscribeDetail(page, page_size, days))
            .map {
                it.batchSubscribeDetailMapper()
            }
    }

    /**
     * 使用币的记录
     */
    fun listCostBookDetail(
        page: Int,
        page_size: Int
    ): Single<List<CostDetailModel>> {
        // The third argument is fixed at 16 here and in listCostBooks, while the other lists pass
        // 15.
        return m0_2.k(coreStore.networkApi.api.getCostDetail(page, page_size, 16))
            .map {
                it.costBookDetailMapper()
            }
    }

    /**
     * 订阅记录
     */
    fun listCostBooks(
        page: Int
    ): Single<List<CostBookModel>> {
        return m0_2.k(coreStore.networkApi.api.getCostBooks(page, 16))
            .map {
                it.costBooksMapper()
            }
    }

    /**
     * 高级会员属性 和下面这个接口几乎同样的数据结构
     */
    fun listOldPremiumLog(
        page: Int
    ): Single<List<PremiumModel>> {
        // Maps into the same PremiumModel as listPremiumLog, so callers can treat both logs alike.
        return m0_2.k(coreStore.networkApi.api.getOldPremiumLog(page, 15))
            .map {
                it.oldPremiumLogMapper()
            }
    }

    fun listPremiumLog(
        page: Int
    ): Single<List<PremiumModel>> {
        // Unlike the other lists, this chain applies SingleErrorTransform and then ApiTransform
        // directly; keep that order when changing it.
        return coreStore.networkApi.api.getPremiumLog(page, 15)
            .compose(SingleErrorTransform())
            .compose(ApiTransform(coreStore))
            .map {
                it.premiumLogMapper()
            }
    }

    /**
     *  充值列表
     */
    fun listPurchaseDetail(
        page: Int
    ): Single<List<PurchaseDetailModel>> {
        return m0_2.k(coreStore.networkApi.api.getPurchaseDetail(page, 15))
            .map {
                it.purchaseDetailMapper()
            }
    }

    /**
     * 奖励记录
     */
    fun listRewardLog(
        page: Int
    ): Single<List<RewardDetailModel>> {
        return m0_2.k(coreStore.networkApi.api.getRewardLog(page, 15))
            .map {
                it.rewardLogMapper()
            }
    }
}
