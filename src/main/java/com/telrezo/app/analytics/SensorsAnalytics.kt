/*
 * Wraps the SensorsData SDK in a singleton that records app analytics events. initialize starts
 * the SDK, sets the user's identity, registers properties sent with every event and sets profile
 * values, then sends any events queued before the SDK existed. Each track method builds a
 * JSONObject of properties and passes it to trackEvent, which queues it while sensorsData is null
 * and sends it otherwise. A purchase is split in two steps: trackStartPurchase keeps its property
 * object in pendingPurchaseEvent, and completePendingPurchase adds the outcome to that same
 * object, sends it as complete_purchase and clears it.
 */
package com.telrezo.app.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.chineseLanguageTag
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import app.adapter.ConverterAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.UUID

object SensorsAnalytics {

    /**
     * Null until initialize runs, so every call through it before then does nothing, and
     * trackEvent uses this null state to decide whether to queue.
     */
    var sensorsData: SensorsDataAPI? = null
    /**
     * Keyed by event name, so queuing a second event with the same name before start replaces the
     * first one's properties and keeps only one event per name. Insertion order is the order they
     * are sent.
     */
    val pendingEvents: LinkedHashMap<String, JSONObject> = LinkedHashMap()
    /**
     * Empty until initialize sets it, so ids built before then start with a bare underscore.
     */
    var prefixName = ""
    var appName = ""


    /**
     * Builds the login id from the prefix, so after initialize user 42 logs in as "tsyq_42".
     * Before initialize sensorsData is null and the call is skipped.
     */
    fun loginWithUserId(userId: Int) {
        sensorsData?.login("${prefixName}_$userId")
    }


    /**
     * The SDK must be started before sharedInstance is read, and sensorsData must be set before
     * identify, login and the queue flush at the end, because each of them goes through
     * sensorsData.
     */
    fun initialize(distinctId: String, context: Context) {
        prefixName = "tsyq"
        appName = "特色言情"
        val serverUrl = "https://datasink.example/sa?project=production"

        val saConfigOptions = SAConfigOptions(serverUrl)
        saConfigOptions.setAutoTrackEventType(11)
            .enableLog(false)
        saConfigOptions.enableVisualizedAutoTrack(false)
        saConfigOptions.enableJavaScriptBridge(false)
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        sensorsData = SensorsDataAPI.sharedInstance()

        // Blank covers both "" and whitespace, so either one makes a new id that is then saved for
        // later launches.
        if (distinctId.isBlank()) {
            // No distinct id given: derive one from the Android id or a random UUID and store it
            val androidId = SensorsDataUtils.getIdentifier(context)
            val deviceId = if (SensorsDataUtils.isValidAndroidId(androidId)) {
                androidId!!
            } else {
                UUID.randomUUID().toString()
            }
            // With the prefix "tsyq" and device id "abc", the result is "tsyq_abc".
            val finalDistinctId = "$prefixName" + "_" + deviceId
            sensorsData?.identify(finalDistinctId)

            val store = AppStores.coreStore
            val preferences = store.preferences
            preferences.s("distinct_id", finalDistinctId)
        } else {
            // A given id is used as it stands, without adding the prefix.
            sensorsData?.identify(distinctId)
        }
        sensorsData?.trackFragmentAppViewScreen()
        // Registered super properties are attached to every event tracked after this point.
        try {
            val properties = JSONObject()
            properties.put("platform_type", "Android")
            sensorsData?.registerSuperProperties(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        sensorsData?.registerDynamicSuperProperties(
            SuperProperties("google", "1")
        )

        // Only positive ids count as logged in, so zero or a negative id leaves the user
        // anonymous.
        val userId = AppStores.coreStore.userId
        if (userId > 0) {
            loginWithUserId(userId)
        }
        // Any failure here is only printed, so setup goes on with the profile and language steps
        // below.
        try {
            sensorsData?.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val sets = JSONObject()
            // Reads the current notification permission when the app starts and saves it as a
            // profile value.
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            sets.put("is_push_enable", enabled)
            sensorsData?.profileSet(sets)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Builds a new scope on each call with nothing that keeps or cancels it.
        // Dispatchers.Main.immediate runs the coroutine right away when the call is already on the
        // main thread.
        with(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)) {
            launch {
                putPushEnableAndAllowTrack(context)
            }
        }
        sensorsData?.setTrackEventCallBack(
            ConverterAdapter(
                29
            )
        )

        // app_language is set again on every start, so it always holds the latest value.
        val languageTag = chineseLanguageTag()
        val sets = JSONObject()
        sets.put("app_language", languageTag)
        sensorsData?.profileSet(sets)

        val sets2 = JSONObject()
        val languageTag2 = chineseLanguageTag()
        sets2.put("app_first_language", languageTag2)
        // profileSetOnce keeps the first value ever recorded, so app_first_language stays the same
        // on later starts.
        sensorsData?.profileSetOnce(sets2)



        // sensorsData is set by now, so each queued event goes straight to track instead of being
        // queued again.
        pendingEvents.forEach { (eventName, properties) ->
            trackEvent(eventName, properties)
        }
        // The map is cleared after the loop, because removing entries while forEach is running
        // would break the iteration.
        pendingEvents.clear()
    }

    /**
     * Events sent before initialize are held in pendingEvents and sent when initialize finishes.
     */
    fun trackEvent(eventName: String, properties: JSONObject) {
        if (sensorsData == null) {
            pendingEvents[eventName] = properties
        } else {
            sensorsData?.track(eventName, properties)
        }
    }

    /**
     * source_page is always "other". error_code is added only when it is not null, so a successful
     * login usually has no error_code field.
     */
    @Throws(JSONException::class)
    fun trackLogin(loginType: String, errorCode: String?, success: Boolean) {
        val properties = JSONObject()
        properties.put("login_type", loginType)
        properties.put("success", success)
        properties.put("source_page", "other")
        if (errorCode != null) {
            properties.put("error_code", errorCode)
        }
        trackEvent("login", properties)
    }

    @Throws(JSONException::class)
    fun trackRegister(loginType: String) {
        val properties = JSONObject()
        properties.put("login_type", loginType)
        properties.put("success", true)
        trackEvent("register", properties)
    }

    /**
     * Null optional arguments are left out of the event instead of being sent as null. The object
     * is kept in pendingPurchaseEvent so that completePendingPurchase can reuse it, and a new call
     * replaces any start that was never completed.
     */
    fun trackStartPurchase(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        purchaseType: String,
        sourcePage: String,
        purchaseMethod: String,
        eventId: String?,
        eventType: String?,
        bookId: String? = null,
        orderType: String? = null
    ) {
        pendingPurchaseEvent = JSONObject()
        coinsValue?.let { pendingPurchaseEvent!!.put("coins_value", it) }
        purchaseValue?.let { pendingPurchaseEvent!!.put("purchase_value", it) }
        vouchersValue?.let { pendingPurchaseEvent!!.put("vouchers_value", it) }
        eventId?.let { pendingPurchaseEvent!!.put("event_id", it) }
        eventType?.let { pendingPurchaseEvent!!.put("event_type", it) }
        bookId?.let { pendingPurchaseEvent!!.put("book_id", it) }
        orderType?.let { pendingPurchaseEvent!!.put("order_type", it) }
        pendingPurchaseEvent!!.put("product_id", productId)
        pendingPurchaseEvent!!.put("purchase_type", purchaseType)
        pendingPurchaseEvent!!.put("source_page", sourcePage)
        pendingPurchaseEvent!!.put("purchase_method", purchaseMethod)
        pendingPurchaseEvent!!.put("\$is_first_time", true)
        pendingPurchaseEvent?.let { trackEvent("start_purchase", it) }
    }

    /**
     * Shared by trackStartPurchase, which sets it, and completePendingPurchase, which sends it and
     * then clears it.
     */
    var pendingPurchaseEvent: JSONObject? = null

    fun trackPurchaseCompleted(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        success: Boolean,
        purchaseMethod: String,
        purchaseType: String,
        sourcePage: String,
        errorCode: String?
    ) {
        // Builds a complete_purchase event without using pendingPurchaseEvent, so the start state
        // is left as it is.
        val eventProperties = JSONObject().apply {
            coinsValue?.let { put("coins_value", (it)) }
            purchaseValue?.let { put("purchase_value", (it)) }
            vouchersValue?.let { put("vouchers_value", (it)) }
            put("product_id", productId)
            put("success", success)
            // is_restore is always true here, while completePendingPurchase sets it to false,
            // which lets the two ways of finishing a purchase be told apart.
            put("is_restore", true)
            put("purchase_method", purchaseMethod)
            put("purchase_type", purchaseType)
            put("source_page", sourcePage)
            errorCode?.let { put("error_code", it) }
            put("\$is_first_time", true)
        }
        trackEvent("complete_purchase", eventProperties)
    }

    /**
     * Does nothing when no purchase is pending. Otherwise it adds success, is_restore and
     * error_code to the start properties and sends them, so the event also carries product_id,
     * source_page and the other start fields.
     */
    fun completePendingPurchase(errorCode: String?, success: Boolean) {
        pendingPurchaseEvent?.let {
            it.put("success", success)
            it.put("is_restore", false)
            if (errorCode != null) {
                it.put("error_code", errorCode)
            }
            pendingPurchaseEvent?.let { event -> trackEvent("complete_purchase", event) }
            // Clearing it means a second call does not send the same purchase again.
            pendingPurchaseEvent = null
        }
    }

    /**
     * recommendId and rankingType are included only when given. The two index arguments are sent
     * exactly as passed.
     */
    fun trackItemClick(
        indexInGroup: Int,
        indexInPage: Int,
        recommendId: String? = null,
        page: String,
        rankingType: String? = null,
        bookId: String,
    ) {
        val properties = JSONObject()
        properties.put("index_in_group", indexInGroup)
        properties.put("index_in_page", indexInPage)
        recommendId?.let {
            properties.put("recommend_id", it)
        }
        properties.put("page", page)
        rankingType?.let {
            properties.put("ranking_type", it)
        }
        properties.put("book_id", bookId)
        trackEvent("item_click", properties)
    }

    /**
     * source_position is left out when null. user_first_read is always sent, as the value the
     * caller gives.
     */
    fun trackReadStart(bookId: String, source: String, sourcePosition: String?, userFirstRead: Boolean) {
        val properties = JSONObject()
        properties.put("book_id", bookId)
        properties.put("source_page", source)
        properties.put("user_first_read", userFirstRead)
        if (sourcePosition != null) {
            properties.put("source_position", sourcePosition)
        }
        properties.put("\$is_first_time", true)
        trackEvent("read_start", properties)
    }

    /**
     * taskId is stored under the book_id key, and each of the three nullable arguments is included
     * only when it is not null.
     */
    fun trackShowQuickPurchase(sourcePage: String, taskId: String?, eventId: String?, eventType: String?) {
        val properties = JSONObject()
        properties.put("source_page", sourcePage)
        if (taskId != null) {
            properties.put("book_id", taskId)
        }
        if (eventId != null) {
            properties.put("event_id", eventId)
        }
        if (eventType != null) {
            properties.put("event_type", eventType)
        }
        trackEvent("show_quick_purchase", properties)
    }

    /** The names MainActivity also uses for the SDK and for the deferred deep-link event. */
    val sensorsApi: SensorsDataAPI? get() = sensorsData

    /**
     * Copies the map into a LinkedHashMap so that any Map can be passed in.
     */
    fun trackDeepLink(type: String, eventMap: Map<String, String>) = trackDeferredDeeplink(type, LinkedHashMap(eventMap))

    fun trackDeferredDeeplink(type: String, eventMap: java.util.LinkedHashMap<String, String>) {
        // A missing key gives an empty string, so all five ad fields are always present in the
        // event.
        val campaignId = eventMap["ndl_campaign_id"] ?: ""
        val adId = eventMap["ndl_ad_id"] ?: ""
        val adsetId = eventMap["ndl_adset_id"] ?: ""
        val actId = eventMap["ndl_act_id"] ?: ""
        val mediaSource = eventMap["media_source"] ?: ""
        val eventProperties = JSONObject()
        eventProperties.put("campaign_id", campaignId)
        eventProperties.put("ad_id", adId)
        eventProperties.put("adset_id", adsetId)
        eventProperties.put("ad_act_id", actId)
        eventProperties.put("media_source", mediaSource)
        eventProperties.put("deeplink_type", type)
        eventProperties.put("\$is_first_time", true)
        trackEvent("start_defer_deeplink", eventProperties)
    }
}
