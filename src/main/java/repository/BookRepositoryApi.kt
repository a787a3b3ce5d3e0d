/*
 * Each call returns an RxJava stream that does nothing until subscribed. Most answer once as a
 * Single; the quick activity and the typed operation lookups return Flowables, which may emit more
 * than once.
 */
package repository

import app.model.ActOperationList
import app.model.Benefits
import app.model.CouponPopup
import app.model.Message2
import app.model.WelfareSign
import com.elritix.domain.model.ActAllList
import io.reactivex.Flowable
import io.reactivex.Single

/** Welfare, sign-in, coupons and the activity operations the screens show. */
interface BookRepositoryApi {
    fun listSign(): Single<WelfareSign>

    fun requestBenefits(id: Int): Single<Message2>

    fun useCoupon(useType: Int): Single<CouponPopup>

    fun getActQuick(): Flowable<app.model.QuickAct>

    /**
     * Unlike requestSplashActOperation, this returns a Flowable, so a subscriber may receive more
     * than one list.
     */
    fun requestActOperation(type: Int): Flowable<ActOperationList>

    fun requestActOperationAll(nextId: String): Single<ActAllList>

    fun requestSplashActOperation(): Single<ActOperationList>

    fun listBenefitsNew(): Single<Benefits>

    fun finishBenefits(): Single<Int>
}
