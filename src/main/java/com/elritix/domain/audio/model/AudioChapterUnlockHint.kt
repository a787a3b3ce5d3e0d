/*
 * Immutable serializable value holding discount, price, premium and tip fields plus a numeric
 * type.
 */
package com.elritix.domain.audio.model

import java.io.Serializable

data class AudioChapterUnlockHint(
    val discount: Float,
    val discountText: String,
    val readTips: String,
    val isNewBook: Boolean,
    val originalPrice: Int,
    val vipPrice: String,
    val dedicatedPremium: Int,
    val realPrice: Int,
    val buyVipTips: String,
    val type: Int
) : Serializable
