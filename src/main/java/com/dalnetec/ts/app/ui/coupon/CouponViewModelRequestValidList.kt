package com.dalnetec.ts.app.ui.coupon

import reactive.SingleStream

/** The request for the coupons that can still be used: the whole list at once. */
internal class CouponViewModelRequestValidList(private val viewModel: CouponViewModel) : () -> SingleStream<*> {
    override fun invoke(): SingleStream<*> =
        viewModel.benefitsRepository.listCoupons(CouponListFragment.TYPE_AVAILABLE, null)

    companion object {
        /** Function1Forwarder kind 1: the value mapped by f. */
        @Suppress("UNCHECKED_CAST")
        fun invokeMapper(f: Function1<*, *>, arg: Any?): Any? = (f as Function1<Any?, Any?>).invoke(arg)
    }
}
