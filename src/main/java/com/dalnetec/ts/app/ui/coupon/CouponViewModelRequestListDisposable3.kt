package com.dalnetec.ts.app.ui.coupon

import resource.ComponentResource

/** Hands the list's rows (or its state) to the screen. */
internal class CouponViewModelRequestListDisposable3(private val viewModel: CouponViewModel) :
    (ComponentResource<List<CouponViewModel.Record>>) -> Unit {
    override fun invoke(resource: ComponentResource<List<CouponViewModel.Record>>) {
        viewModel.myCouponListSubject.onNext(resource)
    }
}
