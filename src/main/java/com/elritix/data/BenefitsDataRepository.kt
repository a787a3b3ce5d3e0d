package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.request.WelfareReceiveModel
import app.book.dao.toBenefitsCard
import app.model.Benefits
import app.model.CouponPopup
import app.model.Message2
import repository.BookRepositoryApi
import io.reactivex.Single
import java.util.ArrayList

class BenefitsDataRepository(
    private val coreStore: CoreStore
) : BookRepositoryApi {
    /** The core store under the name callers also use (reward-code redeeming reads store.remote.api). */
    val store: CoreStore get() = coreStore

    override fun listSign() = m0_2.k(coreStore.networkApi.api.getSignList())
        .map { it.toDomain() }

    /**
     * Wraps the single id in a list, which h0_2.F receives before WelfareReceiveModel is built, so
     * requestBenefits(7) sends a list holding only 7.
     */
    override fun requestBenefits(id: Int): Single<Message2> {
        val list = ArrayList<Int>()
        list.add(id)
        // A value that is not a MessageModel makes the cast in map throw, and Single delivers that
        // as an error.
        return coreStore.networkApi.api.receiveWelfare(
            WelfareReceiveModel(
                kotlin.collections.h0_2.F(list)
            )
        )
            .doOnSuccess {
                // Runs on each success from receiveWelfare, before SingleErrorTransform is
                // applied, so the saved time does not depend on what the transform does with the
                // response.
                coreStore.saveUserCenterContentTime(System.currentTimeMillis())
            }
            .compose(SingleErrorTransform())
            .map { (it as MessageModel).toDomain() }
    }

    /**
     * One page of the user's coupons (userStatus 1: usable, 2: used or expired); a null offset asks
     * for the whole list, an offset for the next 20.
     */
    fun listCoupons(userStatus: Int, offset: Int?): Single<List<app.model.CouponCard>> =
        m0_2.k(coreStore.networkApi.api.getUsePrizeList(userStatus, offset, if (offset == null) null else 20))
            .map { page -> page.list.map { it.toBenefitsCard() } }

    override fun useCoupon(useType: Int): Single<CouponPopup> {
        return coreStore.networkApi.api.useCoupon(useType)
            .doOnSuccess {
                // Each time comes from its own System.currentTimeMillis() call, so the two saved
                // values can differ slightly; both are written before SingleErrorTransform and the
                // CouponPopupModel cast.
                coreStore.saveStoreContentTime(System.currentTimeMillis())
                coreStore.saveUserCenterContentTime(System.currentTimeMillis())
            }
            .compose(SingleErrorTransform())
            .map { (it as CouponPopupModel).toDomain() }
    }

    override fun getActQuick() = RxStore.create("act_quick") {
        coreStore.networkApi.api.getActQuick()
    }.map { it.toDomain() }

    /**
     * The type is part of the key, so each type gets its own key, e.g. type 3 gives
     * act_operation:3.
     */
    override fun requestActOperation(type: Int) = RxStore.create("act_operation:$type") {
        coreStore.networkApi.api.getSplashActOperation(type)
    }.map { it.toDomain() }

    /**
     * Passes nextId with the fixed second argument 10 and uses no RxStore key.
     */
    override fun requestActOperationAll(nextId: String) =
        m0_2.k(coreStore.networkApi.api.getActOperationAll(nextId, 10))
            .map { it.toDomain() }

    /**
     * Calls the same endpoint as requestActOperation(17), but through m0_2.k instead of
     * RxStore.create, so the act_operation:17 key is not used.
     */
    override fun requestSplashActOperation() =
        m0_2.k(coreStore.networkApi.api.getSplashActOperation(17))
            .map { it.toDomain() }

    override fun listBenefitsNew(): Single<Benefits> {
        return m0_2.k(coreStore.networkApi.api.getBenefitsNew())
            .map { it.toDomain() }
    }

    override fun finishBenefits(): Single<Int> {
        // Only the response code reaches SingleErrorTransform; the result is that code cast back
        // to Int, and any other type fails the Single.
        return coreStore.networkApi.api.finishTask(17)
            .map { it.code }
            .compose(SingleErrorTransform())
            .map { it as Int }
    }
}
