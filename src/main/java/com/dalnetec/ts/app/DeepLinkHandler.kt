/*
 * Turns deferred deep links from the Facebook SDK and from AppsFlyer into app navigation. The
 * Facebook path rewrites the target URI with extra query parameters and passes it to the app's
 * deepLinkHandler. The AppsFlyer path calls handleOneLink with the link, the media source and the
 * deferred flag.
 */
package com.dalnetec.ts.app

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import java.net.URLDecoder

/**
 * Handles AppsFlyer and Facebook deferred deep links.
 */
class DeepLinkHandler(val app: EvbetorApp) : DeepLinkListener, com.facebook.applinks.AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: com.facebook.applinks.AppLinkData?) {
        appLinkData?.run {
            // Without a target URI there is nothing to open, so the callback ends here.
            val targetUri = targetUri ?: return@run
            val sourcePage = targetUri.getQueryParameter("refer")
            // source_page falls back to "ddl_fb" when refer is missing or blank; a target ending
            // in ?refer=home keeps "home".
            val uri = targetUri.buildUpon().appendQueryParameter("shield", "true").appendQueryParameter("auto_add_library", "true")
                .appendQueryParameter("ddl_type", "ddl_type_fb")
                .appendQueryParameter("source_page", if (sourcePage.isNullOrBlank()) "ddl_fb" else sourcePage)
                .build()
            com.bumptech.glide.c_2.e0(app.applicationContext, "11000", "")
            app.deepLinkHandler.handle(uri)
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        deepLinkResult.toString()
        val deepLink: DeepLink? = deepLinkResult.deepLink
        deepLink?.let {
            var ddl = (it.getStringValue("af_ddl") ?: "")
            val isDefered = it.isDeferred ?: false
            val deepLinkValue = it.deepLinkValue ?: ""
            val mediaSource = it.mediaSource ?: ""
            // deep_link_value takes priority over af_ddl. af_ddl is used only when deep_link_value
            // is empty and the link is deferred, and it is URL-decoded first. When both are empty,
            // nothing happens.
            when {
                deepLinkValue.isNotEmpty() -> {
                    app.handleOneLink(deepLinkValue, mediaSource, isDefered)
                }

                ddl.isNotEmpty() && isDefered -> {
                    ddl = URLDecoder.decode(ddl, "UTF-8")
                    app.handleOneLink(ddl, mediaSource, true)
                }
            }
        }
    }
}
