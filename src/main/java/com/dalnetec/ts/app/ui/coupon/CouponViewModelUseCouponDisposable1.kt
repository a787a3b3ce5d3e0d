package com.dalnetec.ts.app.ui.coupon

import app.model.CouponPopup
import app.model.CouponPopupInfo

/** The popup a used coupon shows. */
internal object CouponViewModelUseCouponDisposable1 : (CouponPopup) -> CouponPopupInfo {
    override fun invoke(popup: CouponPopup): CouponPopupInfo = popup.data
}
