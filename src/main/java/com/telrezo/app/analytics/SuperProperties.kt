package com.telrezo.app.analytics

import com.bumptech.glide.chineseLanguageTag
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import org.json.JSONObject

/**
 * The properties read afresh for every event: app name, membership, sign-in state, app language,
 * and the market and first channel given at initialize.
 */
class SuperProperties(private val market: String, private val channelFc: String) : SensorsDataDynamicSuperProperties {
    override fun getDynamicSuperProperties(): JSONObject? {
        // Stays null if any put throws, so no properties are attached then.
        var jSONObject: JSONObject? = null
        try {
            val properties = JSONObject()
            properties.put("\$app_name", SensorsAnalytics.appName)
            properties.put("is_vip", AppStores.coreStore.isVip)
            properties.put("is_login", AppStores.hasCoreData())
            properties.put("app_language", chineseLanguageTag())
            properties.put("market", market)
            properties.put("channel_fc", channelFc)
            jSONObject = properties
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jSONObject
    }
}
