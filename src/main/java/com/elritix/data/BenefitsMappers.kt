/*
 * Converts the welfare, coupon popup and activity replies of the network layer into domain models.
 * Some functions build the domain object field by field here; the others hand off to converters in
 * app.book.dao and mapper.
 */
package com.elritix.data

import app.book.dao.toActAll
import app.book.dao.toActOperationList
import app.book.dao.toBenefits
import app.model.CouponPopup
import app.model.CouponPopupInfo
import app.model.WelfareSign
import app.model.WelfareSignItem
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.domain.model.ActAllList
import mapper.toMessage

/** The welfare and activity answers of the network API as the screens' models. */
internal fun WelfareSignModel.toDomain() = WelfareSign(
    welfareList.map {
        // Each welfare entry becomes one item, keeping the list's order.
        WelfareSignItem(
            it.signedDay, it.premium, it.finalPremium, it.status, it.iconUrl, it.inActivity, it.date,
            it.watchedCheckInAd, it.watchedCheckInAdVouchers
        )
    },
    bgCover, todayPremium, tomorrowPremium, todayDate
)

internal fun MessageModel.toDomain() = toMessage()

/**
 * The nested data object's fields become the popup's info part.
 */
internal fun CouponPopupModel.toDomain() =
    CouponPopup(code, desc, message, CouponPopupInfo(data.title, data.desc, data.endTime, data.buttonText, data.action))

/**
 * Each activity is converted on its own; nextId passes through unchanged.
 */
internal fun ActAllListModel.toDomain() = ActAllList(list.map { it.toActAll() }, nextId)

internal fun ActOperationListModel.toDomain() = toActOperationList()

internal fun BenefitsModel.toDomain() = toBenefits()

/** The quick entries: the first one is the account page's ("mine"). */
internal fun com.elritix.data.network.model.ActQuickMapModel.toDomain() = app.model.QuickAct(
    list.firstOrNull()?.let {
        // Entries after the first are dropped; an empty list gives an empty map rather than null.
        mapOf("mine" to app.model.ActQuick(it.eventId, it.eventName, it.eventDesc, it.image, it.url, it.activeTime, it.expiryTime))
    } ?: emptyMap()
)
