/*
 * Takes deferred app link data and adds shield=true to its target URI. It routes that URI through
 * DeepLinkRouter and records "fbads" as the first update channel, stopping early on null data or a
 * missing URI.
 */
package com.dalnetec.ts.app.ui

import com.facebook.applinks.AppLinkData
import app.navigation.DeepLinkRouter

class AppLinkHandler(val activity: MainActivity) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        if (appLinkData == null) {
            return
        }
        val uri = appLinkData.targetUri?.buildUpon()?.appendQueryParameter("shield", "true")?.build() ?: return
        try {
            DeepLinkRouter().openUri(activity, uri, "")
            activity.recordFirstUpdateChannel("fbads")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
