/*
 * Loads coupon lists and redeems coupons by building RxJava Single pipelines whose subscriptions
 * are kept by the DisposableContainer base. loadCoupons picks the valid list for type 1 and
 * otherwise the lost list from offset 0, and requestLoseList fetches later lost pages. Each list
 * request goes through subscribeSingle, which maps the result, replaces errors with a fallback
 * value and passes success to a callback built with this view model. The two BehaviorSubjects
 * replay their latest value to any observer that subscribes later.
 */
package com.dalnetec.ts.app.ui.coupon

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BenefitsDataRepository
import reactive.SingleStream
import app.model.CouponPopupInfo
import com.chad.library.adapter.base.entity.SectionEntity
import resource.ComponentResource

class CouponViewModel(
    benefitsRepository: BenefitsDataRepository,
    @JvmField val type: Int
) : DisposableContainer(1) {
    @JvmField
    val benefitsRepository: BenefitsDataRepository = benefitsRepository
    @JvmField
    val myCouponListSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<List<Record>>> = androidx.work.impl.f0_2.m("create(...)")
    @JvmField
    val useCouponSubject: io.reactivex.subjects.BehaviorSubject<CouponPopupInfo> = androidx.work.impl.f0_2.m("create(...)")

    fun loadCoupons() {
        if (type == 1) {
            subscribeSingle(CouponViewModelRequestValidList(this))
        } else {
            subscribeSingle(CouponViewModelRequestLoseList(this, 0))
        }
    }

    /** The next page of the lost list, from offset (the rows already shown). */
    fun requestLoseList(offset: Int) {
        subscribeSingle(CouponViewModelRequestLoseList(this, offset))
    }

    /**
     * The function is invoked here to build the SingleStream; a result of any other type throws
     * ClassCastException.
     */
    fun subscribeSingle(single: Function0<*>) {
        val source = single.invoke() as SingleStream<*>
        val mapped = io.reactivex.internal.operators.single.SingleMap(
            source,
            Function1Forwarder(2, CouponViewModelRequestListDisposable1),
        )
        // An error is replaced by the value from the function that androidx.core.view.i_2(27)
        // returns, so the steps after this see a success rather than an error.
        val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(
            mapped,
            androidx.core.view.i_2(27),
            null
        )
        // addDisposable keeps the subscription so the container can dispose of it.
        addDisposable(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                withFallback,
                Function1Forwarder(2, CouponViewModelRequestListDisposable3(this)),
            ).subscribe()
        )
    }

    fun useCoupon(couponId: Int) {
        // Unlike the list loads, this pipeline has no error fallback, so a failed request never
        // reaches the success callback.
        val source = (benefitsRepository as BenefitsDataRepository).useCoupon(couponId)
        val mapped = io.reactivex.internal.operators.single.SingleMap(
            source,
            Function1Forwarder(3, CouponViewModelUseCouponDisposable1),
        )
        addDisposable(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                mapped,
                Function1Forwarder(3, CouponViewModelUseCouponDisposable2(this)),
            ).subscribe()
        )
    }

    /** A row of the coupon list: a section title (header "0" in use, any other unused) or a card (t). */
    class Record : SectionEntity<Any> {
        /**
         * Header rows carry a title string; card rows carry the object that item returns.
         */
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(card: Any) : super(card)

        val item: Any? get() = t
    }
}
