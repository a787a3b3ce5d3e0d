/*
 * Wraps the Sensors Data SDK's shared instance: initialize starts the SDK, settles the distinct
 * id, registers static and dynamic super properties, logs in a known user, tracks the install and
 * writes profile fields for push, tracking permission and language. initialize calls
 * startWithConfigOptions before the lazy shared instance is first touched, and the other setters
 * reuse that same instance afterwards.
 */
package group.deny.app.analytics

import ah.AppConfigHolder
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import pa.PermissionChecker

object SensorsAnalytics {
    private val saInstance: SensorsDataAPI by lazy {
        SensorsDataAPI.sharedInstance()
    }
    val anonymousId2: String get() = saInstance.anonymousId

    @JvmStatic
    fun loginUser(userIdValue: Int) {
        // The same prefix is used for anonymous ids in initialize, so userIdValue 42 logs in as
        // tsyq_42.
        val distinctValue = "tsyq_$userIdValue"
        saInstance.login(distinctValue)
    }

    @JvmStatic
    fun initialize(distinctId: String, application: Context) {
        val saConfigOptions = SAConfigOptions("https://datasink.analytics.example/sa?project=production")
        saConfigOptions.apply {
            setAutoTrackEventType(3)
            enableLog(false)
            enableVisualizedAutoTrack(false)
            enableJavaScriptBridge(false)
        }
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions)
        // A blank distinctId counts as anonymous: the SDK's anonymous id gets the tsyq_ prefix, is
        // identified and saved to preferences; otherwise the given id is identified unchanged.
        val isAnonymous = distinctId.isBlank()
        val distinctId = if (isAnonymous) {
            "tsyq_${anonymousId2}".also {
                saInstance.identify(it)
                AppConfigHolder.preferences().saveAnonymousId(it)
            }
        } else {
            distinctId
        }
        if (!isAnonymous) {
            saInstance.identify(distinctId)
        }
        //开启fragment的页面浏览事件
        saInstance.trackFragmentAppViewScreen()

        //注册公共属性
        try {
            val obj = JSONObject()
            obj.put("platform_type", "Android")
            saInstance.registerSuperProperties(obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val userId = AppConfigHolder.userId
        //注册动态公共属性
        saInstance.registerDynamicSuperProperties {
            buildSuperProperties()
        }
        // Only positive user ids are treated as logged in, matching the is_login check in
        // buildSuperProperties.
        if (userId > 0) {
            loginUser(userId)
        }

        try {
            saInstance.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        putPushEnable(application)
        // Both run with the same language, but setFirstLanguage uses profileSetOnce so
        // app_first_language keeps the first value ever sent while app_language is overwritten
        // each time.
        setLanguage(AppConfigHolder.instance.language)
        setFirstLanguage(AppConfigHolder.instance.language)
    }

    @JvmStatic
    fun buildSuperProperties(): JSONObject? {
        try {
            val superProperties = JSONObject()
            superProperties.put("\$app_name", "特色言情") //应用名称
            superProperties.put("is_vip", AppConfigHolder.isVip) //是否VIP
            superProperties.put("is_login", AppConfigHolder.userId > 0) //是否登录
            superProperties.put("app_language", AppConfigHolder.instance.language) //应用语言
            return superProperties
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any failure while building returns null instead of a partial object.
        return null
    }

    @JvmStatic
    fun setFirstLanguage(languageId: String) {
        val obj = JSONObject()
        obj.put("app_first_language", languageId)
        saInstance.profileSetOnce(obj)
    }

    @JvmStatic
    fun setLanguage(languageId: String) {
        val obj = JSONObject()
        obj.put("app_language", languageId)
        saInstance.profileSet(obj)
    }

    @JvmStatic
    fun setFromChannel(source: String) {
        val obj = JSONObject()
        obj.put("from_channel", source)
        // profileSetOnce means only the first channel recorded for the profile is kept.
        saInstance.profileSetOnce(obj)
    }

    fun putPushEnable(application: Context) {
        try {
            val obj = JSONObject()
            // Read synchronously on the calling thread, unlike the permission check below.
            val notificationEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
            obj.put("is_push_enable", notificationEnabled)
            saInstance.profileSet(obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A new scope is created on each call and never cancelled; the permission check runs on IO
        // and the profile write resumes on the main dispatcher.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            val isUserAll = withContext(Dispatchers.IO) {
                try {
                    // is_allow_track receives the negation of isAllowed, and false if the check
                    // throws.
                    PermissionChecker.from(application)
                        .isAllowed().not()
                } catch (e: Exception) {
                    false
                }
            }
            try {
                val obj = JSONObject()
                val notificationEnabled = isUserAll
                obj.put("is_allow_track", notificationEnabled)
                saInstance.profileSet(obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }
}
