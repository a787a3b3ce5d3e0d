package androidx.privacysandbox.ads.adservices.java.internal

import android.view.View
import api.ApiCall
import api.ChatApiClient
import async.Task
import auth.AccessToken
import callbacks.ListenerGroup
import com.android.billingclient.api.h_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.r_2
import com.facebook.internal.e0_2
import com.facebook.l0_2
import com.facebook.t_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.q_2
import com.qiyukf.nimlib.r.d_2
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo
import com.qiyukf.unicorn.widget.flowlayout.FlowLayout
import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import app.book.dao.DateFormatUtil
import download.FileCallback
import events.Event
import events.EventHandler
import group.deny.platform_google.payment.PaymentClient
import group.deny.platform_google.payment.ProductDetailsClient
import java.io.File
import kotlin.collections.a0_2
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.o1_2
import logging.BatchLogEvent
import logging.LogEvent
import openchat.OpenChatParameters
import org.json.JSONException
import org.json.JSONObject
import product.SkuDetail
import app.payment2.SkuOffer
import query.ProductListBuilder
import response.ApiResponse
import runnables.RunnableGroup
import rx.Emitter
import rx.ObservableEmitter
import rx.ObservableOnSubscribe
import session.SessionCheckManager
import shield.CrashShield
import app.payment.SkuQuery
import sku.SkuType
import store.EventStore
import talk.TalkApiClient
import tasks.Continuation
import tasks.PendingTask
import upload.DroppedEventRecorder
import upload.Uploader
import app.util.Supplier

/**
 * One object serves many callback interfaces. a selects the branch where a method has several, and
 * b and c hold the two captured values, cast differently per branch.
 */
class a(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?
) :
    FileCallback, Task, Supplier, EventHandler, Continuation, ApiCall, d_2.a, TagFlowLayout.OnTagClickListener, SensorsDataDynamicSuperProperties,
    ObservableOnSubscribe<Any?>, m_2 {
    override fun get(): Any? {
        when (a) {
            5 -> {
                val uploader = b as Uploader
                val iterable = c as Iterable<*>
                val eventStore = uploader.eventStore as EventStore
                // No statement is compiled or run when the id list is empty.
                if (iterable.iterator().hasNext()) {
                    val inClause = EventStore.toInClause(iterable)
                    val sql = "DELETE FROM events WHERE _id in " + inClause
                    val database = eventStore.getDatabase()
                    val statement = database.compileStatement(sql)
                    statement.execute()
                }
                return null
            }
            else -> {
                val uploader = b as Uploader
                val map = c as Map<*, *>
                for ((key1, value) in map.entries) {
                    // Each entry is a count of dropped events for that key. It is widened to Long
                    // and recorded in its own transaction with reason INVALID_PAYLOD.
                    val intValue = (value as Int).toLong()
                    val invalidPayload = LogEventDropped.Reason.INVALID_PAYLOD
                    val str = key1 as String
                    val metricsStore = uploader.metricsStore as EventStore
                    metricsStore.runInTransaction(DroppedEventRecorder(intValue, str, invalidPayload))
                }
                return null
            }
        }
    }

    override fun onFileReady(file: File) {
        val batchLogEvent = b as BatchLogEvent
        val logEvent = c as LogEvent
        // Both fields are set before the callback runs, so it sees the finished event. A null
        // callback is skipped.
        batchLogEvent.logEvent = logEvent
        batchLogEvent.file = file
        val runnable = batchLogEvent.callback
        runnable?.run()
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (a) {
            14 -> {
                PaymentClient.loadProducts(
                    b as List<*>,
                    c as PaymentClient,
                    emitter
                )
            }

            else -> {
                val list = b as List<*>
                val client = c as ProductDetailsClient
                val iterable = list as Iterable<*>
                // Presized to the query count, one product entry per SkuQuery.
                val arrayList = ArrayList<Any?>(a0_2.i(iterable))
                for (skuQuery in iterable as Iterable<SkuQuery>) {
                    val productBuilder = p_2()
                    productBuilder.a = skuQuery.skuId
                    // Only SUBSCRIPTION is queried as "subs"; every other type falls back to
                    // "inapp".
                    val string = when (skuQuery.type) {
                        SkuType.SUBSCRIPTION -> {
                            "subs"
                        }

                        else -> {
                            "inapp"
                        }
                    }
                    productBuilder.b = string
                    arrayList.add(productBuilder.a())
                }
                val listBuilder = ProductListBuilder(null)
                listBuilder.setProducts(arrayList)
                val params = r_2(listBuilder)
                // The listener keeps params and emitter, so the result is pushed to this
                // subscriber.
                client.billingClient.s(params, ListenerGroup(client, 9, params, emitter))
            }
        }
    }

    fun c(completer: androidx.concurrent.futures.h_2): Any? {
        val deferred = b as f0_2
        val completionHandler = `CoroutineAdapterKt$asListenableFuture$1$1`(completer, deferred)
        (deferred as o1_2).s(completionHandler)
        // c is returned as the completer's tag; it is not read otherwise.
        return c
    }

    override fun call(accessToken: AccessToken): ApiResponse {
        val apiClient = b as ChatApiClient
        val parameters = c as OpenChatParameters
        // Path segments joined onto the API base URI.
        val strArr = arrayOf("openchat/v1", "openchats")
        val talkClient = apiClient.talkClient
        val uri = DateFormatUtil.buildUri(talkClient.apiBaseUri, strArr)
        val headers = TalkApiClient.buildHeaders(accessToken)
        var body: String
        try {
            val jSONObject = JSONObject()
            jSONObject.put("name", parameters.name)
            jSONObject.put("description", parameters.description)
            jSONObject.put("creatorDisplayName", parameters.creatorDisplayName)
            jSONObject.put("category", parameters.category.getId())
            jSONObject.put("allowSearch", parameters.allowSearch)
            body = jSONObject.toString()
        } catch (e: JSONException) {
            body = "{}"
        }
        return talkClient.httpClient.postJson(uri, headers, body, TalkApiClient.openChatParser)
    }

    override fun handle(event: Event) {
        val firstHandler = b as EventHandler
        val secondHandler = c as EventHandler
        // Handlers run in order; if the first throws, the second is skipped.
        firstHandler.handle(event)
        secondHandler.handle(event)
    }

    fun f() {
        val settings = b as e0_2?
        val appId = c as String
        // Each guarded section is skipped once CrashShield marks its owner as crashing. Throwables
        // are reported to CrashShield, not rethrown.
        if (!CrashShield.isObjectCrashing(SessionCheckManager::class.java)) {
            try {
                var autoLogEnabled = false
                val codelessEnabled = if (settings != null && settings.h) 1 else 0
                if (!CrashShield.isObjectCrashing(l0_2::class.java)) {
                    try {
                        l0_2.a.e()
                        autoLogEnabled = l0_2.g.a()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(l0_2::class.java, e)
                    }
                }
                // The session check starts only when the settings flag h and auto logging are both
                // on. Null settings count as off.
                if (codelessEnabled != 0 && autoLogEnabled) {
                    val manager = SessionCheckManager.instance
                    if (!CrashShield.isObjectCrashing(manager)) {
                        try {
                            // The flag is set before the task is queued, so repeated calls queue
                            // it at most once.
                            if (!SessionCheckManager.checkStarted) {
                                SessionCheckManager.checkStarted = true
                                t_2.c().execute(RunnableGroup(appId, 18))
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(manager, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(SessionCheckManager::class.java, e)
            }
        }
    }

    override fun g(billingResult: com.android.billingclient.api.f_2, skuDetailsList: ArrayList<*>) {
        val emitter: Emitter<Any?> = b as ObservableEmitter<Any?>
        val client = c as ProductDetailsClient
        // Any b other than 0 emits one empty list and then completes.
        if (billingResult.b == 0) {
            skuDetailsList.toString()
            val size = a0_2.i(skuDetailsList)
            val arrayList = ArrayList<Any?>(size)
            for (productDetails in skuDetailsList as ArrayList<l_2>) {
                val productId = productDetails.c

                // Placeholder with empty prices, kept when no suitable phase is found, so every
                // returned product still appears.
                var skuDetail = SkuDetail(productId, "", "", 0L, true)
                if (productDetails.d == "subs") {
                    // Base-plan phase of the last offer without an offer id; it sets the shown price
                    var basePhase: Any? = null
                    val offers = ArrayList<Any?>()
                    val offerDetailsList = productDetails.h
                    if (offerDetailsList != null) {
                        for (offerDetails in offerDetailsList as Iterable<k_2>) {
                            val offerId = offerDetails.a
                            var found: Any? = null
                            val pricingPhases = offerDetails.b
                            // An offer with an id contributes its first phase whose d is 2. Offers
                            // with no such phase are dropped.
                            if (offerId != null && offerId.length != 0) {
                                for (phase in pricingPhases.a) {
                                    if ((phase as i_2).d == 2) {
                                        found = phase
                                        break
                                    }
                                }
                                val offerPhase = found as i_2?
                                if (offerPhase != null) {
                                    offers.add(SkuOffer(offerDetails.a ?: "", offerPhase.a, offerPhase.b))
                                }
                            } else {
                                // An offer without an id replaces basePhase, even with null when
                                // it has no phase whose d is 1.
                                var match: Any? = null
                                for (phase in pricingPhases.a) {
                                    if ((phase as i_2).d == 1) {
                                        match = phase
                                        break
                                    }
                                }
                                basePhase = match
                            }
                        }
                    }

                    val element = basePhase as i_2?
                    if (element != null) {
                        // The flag before true is set only when at least one offer with an id was
                        // collected.
                        skuDetail = SkuDetail(productDetails.c, element.c, element.a, element.b, !offers.isEmpty(), true, offers)
                    }

                } else {
                    val oneTimeOffer: h_2? = productDetails.a()
                    if (oneTimeOffer != null) {
                        skuDetail = SkuDetail(
                            productDetails.c,
                            oneTimeOffer.c,
                            oneTimeOffer.a,
                            oneTimeOffer.b,
                            priceLoaded = true
                        )
                    }
                }
                arrayList.add(skuDetail)
            }
            emitter.onNext(arrayList)
            // The cache is replaced, not merged, after emitting, so it holds only this result's
            // products keyed by id.
            client.productDetailsCache.clear()
            for (productDetails in skuDetailsList as ArrayList<l_2>) {
                client.productDetailsCache.put(productDetails.c, productDetails)
            }
        } else {
            emitter.onNext(emptyList<Any?>())
        }
        // Completes in both branches, so each subscription gets exactly one onNext.
        emitter.onComplete()
    }

    override fun getDynamicSuperProperties(): JSONObject? {
        // Stays null if any put throws, so no properties are attached then.
        var jSONObject: JSONObject? = null
        val market = b as String
        val fc = c as String
        val sensorsApi: SensorsDataAPI = SensorsAnalytics.sensorsApi
        try {
            val properties = JSONObject()
            properties.put("\$app_name", SensorsAnalytics.appName)
            properties.put(
                "is_vip",
                com.bumptech.glide.d_2.coreStore.isVip
            )
            properties.put(
                "is_login",
                com.bumptech.glide.d_2.coreStore.getUserId() > 0
            )
            properties.put("app_language", com.bumptech.glide.d_2.p())
            properties.put("market", market)
            properties.put("channel_fc", fc)
            jSONObject = properties
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jSONObject
    }

    override fun apply2(task: PendingTask<*>): Any? {
        val requestMap = b as q_2
        val key = c as String
        // The key is removed under the map's lock, and the task passes through unchanged.
        synchronized(requestMap) {
            requestMap.b.remove(key)
            return task
        }
    }

    override fun onTagClick(view: View, position: Int, layout: FlowLayout): Boolean {
        return com.qiyukf.unicorn.ui.viewholder.b_2.e(
            b as com.qiyukf.unicorn.ui.viewholder.b_2,
            c as com.qiyukf.unicorn.h.a.d.c_2.a,
            view,
            position,
            layout
        )
    }

    override fun transform(value: Any?): Any? {
        // Argument order here must match the static target: b, then c, then value.
        return com.qiyukf.nimlib.d.b.h.k_2.b(b as String, c as SessionTypeEnum, value as SessionAckInfo)
    }
}
