package com.bumptech.glide

import java.util.Locale

/**
 * The Chinese language tag that matches the device locale: "zh-CN" for simplified, "zh-TW" for
 * the rest.
 */
fun chineseLanguageTag(): String {
    val region = Locale.getDefault().country
    val script = Locale.getDefault().script
    val locale: Locale
    // An explicit Hans or Hant script takes precedence over the region.
    when (script.lowercase()) {
        "hans" -> {
            locale = Locale.SIMPLIFIED_CHINESE
        }
        "hant" -> {
            locale = Locale.TRADITIONAL_CHINESE
        }
        else -> {
            locale = when (region) {
                "HK", "MO", // 港澳
                "TW", // 台湾
                -> Locale.TRADITIONAL_CHINESE
                "CN", // 中国
                "SG", // 新加坡
                "MY", // 马来西亚
                -> Locale.SIMPLIFIED_CHINESE
                else -> Locale.getDefault()
            }
        }
    }
    // Anything not resolved to simplified Chinese yields zh-TW; a default region of US gives
    // zh-TW.
    return if (locale == Locale.SIMPLIFIED_CHINESE) "zh-CN" else "zh-TW"
}
