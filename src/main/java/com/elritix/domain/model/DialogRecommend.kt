package com.elritix.domain.model

import app.model.DialogEventList
import app.model.DialogRecommendBanner
import app.model.PaymentMessage
import app.model.StoreRecommend

/**
 * What a sign-in or top-up dialog shows besides its message: a banner, a recommended section or an
 * event list (at most one of them is shown, in that order).
 */
data class DialogRecommend(
    val payMsg: PaymentMessage? = null,
    val banner: DialogRecommendBanner? = null,
    val storeRecommend: StoreRecommend? = null,
    val eventData: DialogEventList? = null
) {
    /** The recommended section under the name the dialogs use. */
    val recommends: StoreRecommend? get() = storeRecommend
}
