package com.dalnetec.ts.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import analytics.AnalyticsHolder
import app.config.StoreConfig
import app.logging.LogHelper
import app.receiver.AppBroadcastReceiver
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.chineseLanguageTag
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.facebook.FacebookSdk
import com.telrezo.app.analytics.SensorsAnalytics
import io.reactivex.plugins.RxJavaPlugins
import org.json.JSONObject
import java.util.TimeZone

/**
 * The application: builds the stores before the first screen, starts the SDKs and takes the
 * deferred deep links (AppsFlyer, Facebook, Firebase) that MainActivity routes.
 */
class EvbetorApp : Application() {

    /** The deep link waiting for MainActivity; it sets null once the link is routed. */
    val deepLinkHandler = PendingDeepLink()

    /** When the last "00" keyword search ran, and how many ran, for SearchFragment's limit. */
    var lastTimestamp: Long = 0L
    var startCount: Int = 0

    // SharedPreferences keeps its listeners weakly, so the application holds this one.
    private val preferenceChangeListener = PreferenceChangeListener(this)

    override fun onCreate() {
        super.onCreate()
        // An error that a chain leaves to RxJava (a subscribe() without an error consumer) is logged, not thrown.
        RxJavaPlugins.setErrorHandler { LogHelper.instance.log(Log.ERROR, it, "RxJava error") }
        // The WorkManager that the workers are enqueued on, by name, from every screen.
        androidx.work.impl.model.f_2.d = WorkManager.getInstance(this)
        // The install id made once and kept, sent as the device id.
        com.bumptech.glide.c_2.N(this)
        val operator = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName.orEmpty()
        val config = StoreConfig(
            ua = "tsyqnovelapp/Android",
            deviceId = com.bumptech.glide.c_2.e.orEmpty(),
            lang = chineseLanguageTag(),
            timezone = TimeZone.getDefault().id,
            operatorInfo = operator,
        )
        // The setting "app.api.url" points the stores at another API server.
        val apiUrl = System.getProperty("app.api.url")
        AppStores.inject(this, if (apiUrl.isNullOrBlank()) config else config.copy(apiUrl = apiUrl))
        // A sign-in restarts the push registration and the sync workers (AppBroadcastReceiver mode 0).
        LocalBroadcastManager.getInstance(this).registerReceiver(AppBroadcastReceiver(0), IntentFilter("elritix.intent.action.USER_LOGIN"))

        registerActivityLifecycleCallbacks(ActivityForegroundTracker())
        FacebookSdk.sdkInitialize(this)
        AnalyticsHolder.init(this)
        SensorsAnalytics.initialize(AppStores.coreStore.preferences.j("distinct_id"), this)

        AppsFlyerLib.getInstance().registerConversionListener(this, AttributionListener(this))
        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(this))
        // Firebase keeps the deferred deep link it receives under "deeplink" in these preferences.
        getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(preferenceChangeListener)
        // The push token is kept as fcm_token, which PushRegisterWorker sends for the signed-in reader.
        app.platform.PushSetup.registerPushProvider()
        group.deny.platform_api.PushProvider.requestPushToken(this) { _, token ->
            com.evbetor.app.util.AppPreferences.mPreferences.edit().putString("fcm_token", token).apply()
            androidx.work.impl.model.f_2.r()
        }
    }

    /** An AppsFlyer OneLink; a deferred one (first open after install) is also reported. */
    fun handleOneLink(link: String, mediaSource: String, deferred: Boolean) {
        val uri = Uri.parse(link).buildUpon().appendQueryParameter("ddl_type", "ddl_type_onelink").build()
        if (deferred) {
            reportOneLinkParams(uri, mediaSource)
        }
        deepLinkHandler.handle(uri)
    }

    fun handleFirebaseDeepLink(link: String) {
        deepLinkHandler.handle(Uri.parse(link).buildUpon().appendQueryParameter("ddl_type", "ddl_type_firebase").build())
    }

    /** Records the channel the user first came from, once per install. */
    fun recordFirstUpdateChannel(channel: String) {
        if (AppStores.coreStore.preferences.k("is_first_update_channel", true)) {
            val profile = JSONObject()
            profile.put("from_channel", channel)
            SensorsAnalytics.sensorsData?.profileSetOnce(profile)
            AppStores.provideRankRepository().setSensorsChannel(channel)
            androidx.work.impl.model.f_2.d()
        }
    }

    /** The pending deep link; handle() may be called from any thread. */
    class PendingDeepLink : MutableLiveData<Uri?>() {
        fun handle(uri: Uri) = postValue(uri)
    }

    companion object {
        @JvmField
        val defaultState = 0

        /** Reports a deferred deep link's campaign parameters (ndl_*) and its media source. */
        @JvmStatic
        fun reportOneLinkParams(uri: Uri, source: String) {
            val params = LinkedHashMap<String, String>()
            for (key in uri.queryParameterNames) {
                val value = uri.getQueryParameter(key)
                if (key.startsWith("ndl_") && !value.isNullOrBlank()) {
                    params[key] = value
                }
            }
            params["media_source"] = source
            SensorsAnalytics.trackDeferredDeeplink("appsflyer", params)
        }
    }
}
