/*
 * Receives AppsFlyer attribution callbacks and turns them into actions on the shared EvbetorApp.
 * Any af_ddl value is URL-decoded and passed to handleOneLink. On a first launch that is also
 * non-organic, the media source is recorded as the first channel and reported. The two failure
 * callbacks do nothing.
 */
package com.dalnetec.ts.app

import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import java.net.URLDecoder

class AttributionListener(val app: EvbetorApp) : AppsFlyerConversionListener {
    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
        val attributionData = p0
        if (attributionData != null) {
            // af_ddl arrives URL-encoded, so it is decoded before handleOneLink sees it; for
            // example, %3A%2F%2F becomes ://.
            var ddl = attributionData["af_ddl"]
            if (ddl != null) {
                ddl = URLDecoder.decode(ddl, "UTF-8")
                app.handleOneLink(ddl, "", false)
            }
        }
    }

    override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>?) {
        conversionDataMap.toString()
        conversionDataMap?.run {
            var shouldRecordChannel = false
            var orginalSource = ""
            val ddl = this["af_ddl"]
            if (ddl != null) {
                val ddlStr = URLDecoder.decode(ddl as String, "UTF-8")
                app.handleOneLink(ddlStr, "", false)
                // This records a fixed channel only when a link is present and it is the first
                // launch. If that launch is also non-organic, the media source is recorded again
                // below, so that value is the one passed last.
                if ((this["is_first_launch"]?.toString() ?: "") == "true") {
                    app.recordFirstUpdateChannel("tiktok")
                }
            }
            val isFirstLaunch = this["is_first_launch"]?.toString() == "true"
            val isNonOrganic = this["af_status"] == "Non-organic"
            if (isFirstLaunch && isNonOrganic) {
                shouldRecordChannel = true
            }

            // 统计初始渠道
            if (this["af_status"] != null && this["af_status"] == "Non-organic") {
                if (shouldRecordChannel) {
                    // Falls back to "af" when media_source is absent or is not a String; for
                    // example, a map holding media_source=5 as an Int records "af".
                    orginalSource = this["media_source"].let { if (it != null && it is String) it else "af" }
                }
            }
            if (shouldRecordChannel) {
                app.recordFirstUpdateChannel(orginalSource)
                com.bumptech.glide.c_2.e0(app.applicationContext, "12000", orginalSource)
                // 安装相关上报原媒体渠道
                this["deep_link_value"]?.let {
                    val deferDdl = URLDecoder.decode(it as String, "UTF-8")
                    val uriBuilder = Uri.parse(deferDdl).buildUpon()
                    val uri = uriBuilder.appendQueryParameter("ddl_media_source", orginalSource).build()
                    EvbetorApp.reportOneLinkParams(uri, orginalSource)
                }
            }
        }
    }

    override fun onAttributionFailure(errMsg: String?) {}

    override fun onConversionDataFail(errMsg: String?) {}
}
