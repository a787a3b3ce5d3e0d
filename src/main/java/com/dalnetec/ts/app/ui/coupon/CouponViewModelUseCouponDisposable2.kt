package com.dalnetec.ts.app.ui.coupon

import app.model.CouponPopupInfo

/** Hands a used coupon's popup to the screen. */
internal class CouponViewModelUseCouponDisposable2(private val viewModel: CouponViewModel) : (CouponPopupInfo) -> Unit {
    override fun invoke(info: CouponPopupInfo) {
        viewModel.useCouponSubject.onNext(info)
    }
}
