package com.dalnetec.ts.app.ui.payment

import app.billing2.SkuWrapper
import app.model.PaymentChannel
import app.model.PaymentResult
import app.model.ProductInfo
import app.payment2.PurchaseInfo
import app.payment2.SkuItem
import com.elritix.domain.model.DialogRecommend
import java.util.Locale

/** The purchases that one store result or restore hands to the payment page, completed together. */
typealias CompletePurchaseRecord = List<PurchaseInfo>

/** The payment client a channel pays through (googleplay, huawei, paypal ...), the key of the page's clients. */
val PaymentChannel.platform: String get() = type

/** The key the payment page selects a channel by, and the channel id a new order names. */
val PaymentChannel.channelId: String get() = id.toString()

/** The channel key under the name the page's list reads it by. */
val PaymentChannel.channel: String get() = channelId

/** The payment type a new order on this channel names. */
val PaymentChannel.paymentType: String get() = type

/** The country a new order is placed from: the device's. */
val PaymentChannel.countryCode: String get() = Locale.getDefault().country

/** The store's details of a product (null when the store does not list it), under the page's names. */
val SkuWrapper.skuItem: SkuItem? get() = sku
val SkuWrapper.skuDetails: SkuItem? get() = sku

/** What the recharge-success dialog recommends after a completed order. */
val PaymentResult.dialogRecommend: DialogRecommend get() = data

/** A product's price fields under the names the sku rows and the purchase report read. */
val ProductInfo.currency: String get() = currencyCode
val ProductInfo.micros: Int get() = price
val ProductInfo.title: String get() = name
