package com.dalnetec.ts.app.ui.coupon

import reactive.SingleStream
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/** The request for the coupons that can still be used: the whole list at once. */
internal class CouponViewModelRequestValidList(private val viewModel: CouponViewModel) : () -> SingleStream<*> {
    override fun invoke(): SingleStream<*> =
        viewModel.benefitsRepository.listCoupons(CouponListFragment.TYPE_AVAILABLE, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) // the rows reach the screen once its views are set

    companion object {
        /** Function1Forwarder kind 1: the value mapped by f. */
        @Suppress("UNCHECKED_CAST")
        fun invokeMapper(f: Function1<*, *>, arg: Any?): Any? = (f as Function1<Any?, Any?>).invoke(arg)
    }
}
