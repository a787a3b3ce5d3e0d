package com.dalnetec.ts.app.ui.coupon

import reactive.SingleStream
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/** The request for one page of the lost (expired or used) coupons, from offset on. */
internal class CouponViewModelRequestLoseList(private val viewModel: CouponViewModel, private val offset: Int) :
    () -> SingleStream<*> {
    override fun invoke(): SingleStream<*> =
        viewModel.benefitsRepository.listCoupons(CouponListFragment.TYPE_LOSE, offset)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // the rows reach the screen once its views are set

    companion object {
        /** Function1Forwarder kind 0: the value mapped by f. */
        @Suppress("UNCHECKED_CAST")
        fun invokeMapper(f: Function1<*, *>, arg: Any?): Any? = (f as Function1<Any?, Any?>).invoke(arg)
    }
}
