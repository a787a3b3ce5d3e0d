/*
 * SignalStore reuses twelve untyped slots for whatever its constructor sets up: six event stores
 * with their caches, session or report fields for buildSessionInfo and buildAppData, pattern
 * defaults for buildSignalRequest, or the inputs of the two signal-request methods. In event use,
 * storeEvent, onFetchResults and testStore choose one slot by the event's (eventType, category)
 * pair, while hasEntry and fetchEntries probe the slots from first to sixth and stop at the first
 * match. In those event methods a slot is touched only while its LoginRouter flag is on; kind 0
 * takes the persistent-store branches, any other kind the EventCache ones.
 */
package app.signal

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.TextUtils

import androidx.core.view.b0_2
import androidx.core.view.p1_2

import com.google.android.gms.internal.ads.ga1
import com.google.android.gms.internal.ads.gn0
import com.google.android.gms.internal.ads.j20
import com.google.android.gms.internal.ads.lo0
import com.google.android.gms.internal.ads.o8_2
import com.google.android.gms.internal.ads.qo0
import com.google.android.gms.internal.ads.so0
import com.google.android.gms.internal.ads.uj0
import com.google.android.gms.internal.ads.zzcaz
import com.google.android.gms.internal.ads.zzfhl
import com.google.common.util.concurrent.ListenableFuture as j0_2

import app.storage.BatchLogEvent
import app.storage.EventStore
import app.storage.TypedBatchLogEvent
import app.storage.TypedEventStore

import java.util.AbstractList
import java.util.Collections
import java.util.LinkedList

import kotlin.jvm.internal.n_2

import kotlinx.coroutines.c0_2

import app.cache.EventCache
import app.event.Event
import app.report.Report
import app.report.ReportDetails
import app.report.ReportImpl
import app.report.ReportPayload
import app.report.Session
import app.report.SessionApp
import app.report.SessionContext
import app.report.SessionDetail
import app.report.SessionImpl
import app.report.SessionInfo

import app.request.RequestExtras

import app.pattern.AbsolutePatternSize
import app.pattern.BatchLogLoadedEvent
import app.pattern.PatternHolder
import app.pattern.PatternSize
import app.pattern.ReaderLauncher
import app.pattern.SignalRequest

import app.stats.Stats
import app.task.SignalTaskBuilder
import app.text.TextUtil

import app.tracking.AdTracker
import app.fragment.strictmode.LoginRouter

class SignalStore : SubmitFeedBackImageListener {
    // Set by the constructor; selects which set of stores or values the fields below hold.
    @JvmField var kind: Int = 0
    /**
     * Event kinds keep firstStore's cache here; kind 3 keeps the ga1 future source, kind 5
     * report.thirdExtra, kind 6 session.app, and kind 4 the AbsolutePatternSize that
     * buildSignalRequest copies to thirdSize.
     */
    @JvmField var cacheLimit: Any? = null
    /**
     * Event kinds keep the store for events with eventType 0 and category 1 here; kind 3 keeps the
     * so0 task factory, kind 5 sdkVersion, kind 6 generator, and kind 4 the PatternHolder copied
     * to firstHolder.
     */
    @JvmField var firstStore: Any? = null
    /**
     * Event kinds keep secondStore's cache here; kind 3 keeps the uj0 bundle handler, kind 5
     * displayVersion, kind 6 session.info, and kind 4 the ReaderLauncher copied to firstLauncher.
     */
    @JvmField var cacheLimitC: Any? = null
    /**
     * Event kinds keep the store for eventType 3 and category 2 here; kind 3 keeps the
     * ApplicationInfo, kind 5 platform as an Int, kind 6 label, and kind 4 the PatternHolder
     * copied to thirdHolder.
     */
    @JvmField var secondStore: Any? = null
    /**
     * Event kinds keep thirdStore's cache here; kind 3 keeps the label string, kind 5
     * buildVersion, kind 6 session.detail, and kind 4 the size copied to fourthSize.
     */
    @JvmField var cacheLimitB: Any? = null
    /**
     * Event kinds keep the store for eventType 0 and category 2 here; kind 3 keeps the zzcaz
     * parcel, kind 5 gmpAppId, kind 6 identifier, and kind 4 the PatternHolder copied to
     * secondHolder.
     */
    @JvmField var thirdStore: Any? = null
    /**
     * Event kinds keep fourthStore's cache here; kind 3 keeps the RequestExtras, kind 5 the nested
     * Session, kind 6 session.context, and kind 4 the ReaderLauncher copied to secondLauncher.
     */
    @JvmField var cacheLimitD: Any? = null
    /**
     * Event kinds keep the store for eventType 1 and category 2 here; kind 3 keeps the text
     * argument, kind 5 installationUuid, kind 6 startedAt as a Long, and kind 4 the PatternHolder
     * copied to fourthHolder.
     */
    @JvmField var fourthStore: Any? = null
    /**
     * Event kinds keep fifthStore's cache here; kind 3 keeps the gn0 callback, kind 5 the payload,
     * kind 6 the entries list, and kind 4 the ReaderLauncher copied to thirdLauncher.
     */
    @JvmField var cacheLimitE: Any? = null
    /**
     * Event kinds keep the store for eventType 1 and category 3 here; kind 3 keeps the items list,
     * kind 5 firstExtra, kind 6 endedAt, and kind 4 the size copied to firstSize.
     */
    @JvmField var fifthStore: Any? = null
    /**
     * Event kinds keep sixthStore's cache here; kind 3 keeps the j20 tracker, kind 5 details, kind
     * 6 generatorType, and kind 4 the ReaderLauncher copied to fourthLauncher.
     */
    @JvmField var cacheLimitF: Any? = null
    /**
     * Event kinds keep the store for eventType 2 and category 3 here; kind 3 keeps the
     * PackageInfo, kind 5 secondExtra, kind 6 crashed, and kind 4 the size copied to secondSize.
     */
    @JvmField var sixthStore: Any? = null

    /**
     * Kind 3 stores every argument unchanged. requestSignalBundle and requestSignalParcel cast
     * firstStore, cacheLimit, cacheLimitC and cacheLimitF back to so0, ga1, uj0 and j20, so those
     * four must keep these types. The remaining slots stay reachable through this object, which
     * requestSignalParcel hands to o8_2.
     */
    constructor(
            taskFactory: so0,
            parcel: zzcaz,
            applicationInfo: ApplicationInfo,
            text: String,
            items: ArrayList<out String?>,
            packageInfo: PackageInfo,
            futureSource: ga1,
            extras: RequestExtras,
            label: String,
            bundleHandler: uj0,
            callback: gn0,
            tracker: j20
    ) {
        this.kind = 3
        this.firstStore = taskFactory
        this.thirdStore = parcel
        this.secondStore = applicationInfo
        this.fourthStore = text
        this.fifthStore = items
        this.sixthStore = packageInfo
        this.cacheLimit = futureSource
        this.cacheLimitB = label
        this.cacheLimitC = bundleHandler
        this.cacheLimitD = extras
        this.cacheLimitE = callback
        this.cacheLimitF = tracker
    }

    /**
     * The cast makes any Session that is not a SessionImpl fail with ClassCastException. Each
     * field goes to the slot that buildSessionInfo reads for the same constructor position, so
     * slots can be changed and a new SessionImpl built from them.
     */
    constructor(source: Session) {
        this.kind = 6
        val session = source as SessionImpl
        this.firstStore = session.generator
        this.thirdStore = session.identifier
        this.secondStore = session.label
        this.fourthStore = session.startedAt
        this.fifthStore = session.endedAt
        this.sixthStore = session.crashed
        this.cacheLimit = session.app
        this.cacheLimitB = session.detail
        this.cacheLimitC = session.info
        this.cacheLimitD = session.context
        this.cacheLimitE = session.entries
        this.cacheLimitF = session.generatorType
    }

    /**
     * Mirrors the Session copy: a non-ReportImpl argument fails the cast, and each field lands in
     * the slot that buildAppData passes back to ReportImpl in the same position.
     */
    constructor(source: Report) {
        this.kind = 5
        val report = source as ReportImpl
        this.firstStore = report.sdkVersion
        this.thirdStore = report.gmpAppId
        this.secondStore = report.platform
        this.fourthStore = report.installationUuid
        this.fifthStore = report.firstExtra
        this.sixthStore = report.secondExtra
        this.cacheLimit = report.thirdExtra
        this.cacheLimitB = report.buildVersion
        this.cacheLimitC = report.displayVersion
        this.cacheLimitD = report.session
        this.cacheLimitE = report.payload
        this.cacheLimitF = report.details
    }

    /**
     * Kind 1: each enabled flag gets an EventCache wrapped around one AdTracker cache, and that
     * cache is also kept in the paired cacheLimit slot. The second, third and fourth slots all
     * wrap the same impressionCache object, so they share its contents. A disabled flag leaves
     * both slots of its pair null.
     */
    constructor() {
        this.kind = 1
        AdTracker.getInstance()
        if (LoginRouter.isFirstStoreEnabled()) {
            val cache = AdTracker.getInstance().sessionCache
            this.cacheLimit = cache
            this.firstStore = EventCache(cache, 3)
        }
        if (LoginRouter.isSecondStoreEnabled()) {
            val cache = AdTracker.getInstance().impressionCache
            this.cacheLimitC = cache
            this.secondStore = EventCache(cache, 1)
        }
        if (LoginRouter.isThirdStoreEnabled()) {
            val cache = AdTracker.getInstance().impressionCache
            this.cacheLimitB = cache
            this.thirdStore = EventCache(cache, 0)
        }
        if (LoginRouter.isFourthStoreEnabled()) {
            val cache = AdTracker.getInstance().impressionCache
            this.cacheLimitD = cache
            this.fourthStore = EventCache(cache, 5)
        }
        if (LoginRouter.isFifthStoreEnabled()) {
            val cache = AdTracker.getInstance().clickCache
            this.cacheLimitE = cache
            this.fifthStore = EventCache(cache, 2)
        }
        if (LoginRouter.isSixthStoreEnabled()) {
            val cache = AdTracker.getInstance().conversionCache
            this.cacheLimitF = cache
            this.sixthStore = EventCache(cache, 4)
        }
    }

    fun buildSessionInfo(): SessionImpl {
        // Collects the name of every missing required slot, each with a leading space. The first
        // name uses plain concatenation and later ones use TextUtil.append. For example, with only
        // thirdStore null the string becomes " identifier".
        var string: String = if (firstStore == null) " generator" else ""
        if (thirdStore == null)  string = string + " identifier"
        if (fourthStore == null) string = TextUtil.append(string, " startedAt")
        if (sixthStore == null) string = TextUtil.append(string, " crashed")
        if (cacheLimit == null) string = TextUtil.append(string, " app")
        if (cacheLimitF == null) string = TextUtil.append(string, " generatorType")
        // Required slots are checked before the casts below, because a non-null cast of a null
        // slot would otherwise throw there with no hint of which property was missing.
        if (string.isNotEmpty()) throw IllegalStateException("Missing required properties:$string")

        // Nullable casts let the optional slots (label, endedAt, detail, info, context, entries)
        // stay null. A slot holding the wrong type still fails here with ClassCastException, for
        // example a startedAt that is not a Long.
        return SessionImpl(
                firstStore as String,
                        thirdStore as String,
                        secondStore as String?,
                        fourthStore as Long,
                        fifthStore as Long?,
                        sixthStore as Boolean,
                        cacheLimit as SessionApp,
                        cacheLimitB as SessionDetail?,
                        cacheLimitC as SessionInfo?,
                        cacheLimitD as SessionContext?,
                        cacheLimitE as List<*>?,
                        cacheLimitF as Int
        )
    }

    /**
     * Required for a report: sdkVersion, gmpAppId, platform, installationUuid, buildVersion and
     * displayVersion. Each missing one adds its name with a leading space, so only gmpAppId
     * missing gives "Missing required properties: gmpAppId".
     */
    fun buildAppData(): ReportImpl {
        var string: String = if (firstStore == null) " sdkVersion" else ""
        if (thirdStore == null) string = string + " gmpAppId"
        if (secondStore == null) string = TextUtil.append(string, " platform")
        if (fourthStore == null) string = TextUtil.append(string, " installationUuid")
        if (cacheLimitB == null) string = TextUtil.append(string, " buildVersion")
        if (cacheLimitC == null) string = TextUtil.append(string, " displayVersion")
        // The check has to come before construction because secondStore is cast to a non-null Int
        // and the other required slots to non-null String.
        if (string.isNotEmpty()) throw IllegalStateException("Missing required properties:$string")

        // The three extras, the nested Session, the payload and the details are optional and may
        // pass through as null.
        return ReportImpl(
                firstStore as String,
                        thirdStore as String,
                        secondStore as Int,
                        fourthStore as String,
                        fifthStore as String?,
                        sixthStore as String?,
                        cacheLimit as String?,
                        cacheLimitB as String,
                        cacheLimitC as String,
                        cacheLimitD as Session?,
                        cacheLimitE as ReportPayload?,
                        cacheLimitF as ReportDetails?
        )
    }

    fun buildSignalRequest(): SignalRequest {
        // Copies the twelve slots into a fresh SignalRequest without checking anything. Every cast
        // is nullable, so empty slots (kinds 2, 5 and 6) arrive as null fields. After the kind 4
        // constructor, each holder is a new PatternHolder, each size is AbsolutePatternSize(0.0f)
        // and each launcher is a new ReaderLauncher.
        val request = SignalRequest(0)
        request.firstHolder = firstStore as p1_2?
        request.secondHolder = thirdStore as p1_2?
        request.thirdHolder = secondStore as p1_2?
        request.fourthHolder = fourthStore as p1_2?
        request.firstSize = fifthStore as PatternSize?
        request.secondSize = sixthStore as PatternSize?
        request.thirdSize = cacheLimit as PatternSize?
        request.fourthSize = cacheLimitB as PatternSize?
        request.firstLauncher = cacheLimitC as ReaderLauncher?
        request.secondLauncher = cacheLimitD as ReaderLauncher?
        request.thirdLauncher = cacheLimitE as ReaderLauncher?
        request.fourthLauncher = cacheLimitF as ReaderLauncher?
        return request
    }

    /**
     * The Int argument is ignored; the result matches the single-argument Report constructor,
     * including kind 5.
     */
    constructor(report: Report, defaultValue: Int) : this(report)

    /**
     * The Int argument is ignored; the result matches the single-argument Session constructor,
     * including kind 6.
     */
    constructor(session: Session, defaultValue: Int) : this(session)

    /**
     * The argument is kept as kind and also picks how the slots are filled. Kind 4 gets pattern
     * defaults, kinds 2, 5 and 6 get nothing, and every other value, kind 0 included, gets the
     * persistent stores that the kind-0 branches of the event methods cast to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // These give each slot a fresh object, so buildSignalRequest never passes null for a
            // kind 4 store that was not changed.
            4 -> {
                firstStore = PatternHolder()
                thirdStore = PatternHolder()
                secondStore = PatternHolder()
                fourthStore = PatternHolder()
                fifthStore = AbsolutePatternSize(0.0f)
                sixthStore = AbsolutePatternSize(0.0f)
                cacheLimit = AbsolutePatternSize(0.0f)
                cacheLimitB = AbsolutePatternSize(0.0f)
                cacheLimitC = ReaderLauncher()
                cacheLimitD = ReaderLauncher()
                cacheLimitE = ReaderLauncher()
                cacheLimitF = ReaderLauncher()
            }
            // Every slot stays null here. After kind 5 or 6, buildAppData or buildSessionInfo
            // throws until the caller has filled the required slots.
            2, 5, 6 -> {}
            else -> {
                // The application context is read once and passed to every store built below. As
                // in the no-arg constructor, the second, third and fourth stores share
                // impressionCache, and each cache object is also kept in its paired cacheLimit
                // slot, which testStore later reads.
                val appContext = AdTracker.getInstance().appContext
                if (LoginRouter.isFirstStoreEnabled()) {
                    val cache = AdTracker.getInstance().sessionCache
                    cacheLimit = cache
                    firstStore = TypedEventStore(appContext, cache, 1)
                }
                if (LoginRouter.isSecondStoreEnabled()) {
                    val cache = AdTracker.getInstance().impressionCache
                    cacheLimitC = cache
                    secondStore = TypedEventStore(appContext, cache, 0)
                }
                if (LoginRouter.isThirdStoreEnabled()) {
                    val cache = AdTracker.getInstance().impressionCache
                    cacheLimitB = cache
                    thirdStore = EventStore(appContext, cache)
                }
                if (LoginRouter.isFourthStoreEnabled()) {
                    val cache = AdTracker.getInstance().impressionCache
                    cacheLimitD = cache
                    fourthStore = BatchLogEvent(appContext, cache)
                }
                if (LoginRouter.isFifthStoreEnabled()) {
                    val cache = AdTracker.getInstance().clickCache
                    cacheLimitE = cache
                    fifthStore = TypedBatchLogEvent(appContext, cache, 1)
                }
                if (LoginRouter.isSixthStoreEnabled()) {
                    val cache = AdTracker.getInstance().conversionCache
                    cacheLimitF = cache
                    sixthStore = TypedBatchLogEvent(appContext, cache, 0)
                }
            }
        }
    }

    /**
     * Returns true as soon as an enabled slot matches eventCode, checking slots in order from
     * first to sixth, so later slots are never queried once one matches. A null slot counts as no
     * match, because "?. ... == true" turns a null receiver into false.
     */
    override fun hasEntry(eventCode: Int, debugMode: Boolean): Boolean {
        var findExcludeByEventCode = false
        when (kind) {
            // Kind 0 asks each persistent store isEmpty(eventCode); a true answer counts as a
            // match. Only the first, third, fourth and fifth matches pass a Stats counter to
            // n_2.b; the second and sixth do not.
            0 -> {
                if (LoginRouter.isFirstStoreEnabled()
                    && (firstStore as TypedEventStore?)?.isEmpty(eventCode) == true
                ) {
                    // This branch and the final else set the flag rather than returning at once;
                    // both end at the same return true.
                    n_2.b(Stats.counters.firstHits, 1)
                    findExcludeByEventCode = true
                } else if (LoginRouter.isSecondStoreEnabled()
                    && (secondStore as TypedEventStore?)?.isEmpty(eventCode) == true
                ) {
                    return true
                } else if (LoginRouter.isThirdStoreEnabled()
                    && (thirdStore as EventStore?)?.isEmpty(eventCode) == true
                ) {
                    n_2.b(Stats.counters.thirdHits, 1)
                    return true
                } else if (LoginRouter.isFourthStoreEnabled()
                    && (fourthStore as BatchLogEvent?)?.isEmpty(eventCode) == true
                ) {
                    n_2.b(Stats.counters.fourthHits, 1)
                    return true
                } else if (LoginRouter.isFifthStoreEnabled()
                    && (fifthStore as TypedBatchLogEvent?)?.isEmpty(eventCode) == true
                ) {
                    n_2.b(Stats.counters.fifthHits, 1)
                    return true
                } else if (!LoginRouter.isSixthStoreEnabled()
                    || (sixthStore as TypedBatchLogEvent?)?.isEmpty(eventCode) != true
                ) {
                    // Reached when the sixth flag is off or the sixth store does not match, which
                    // means no enabled slot matched.
                    return false
                } else {
                    findExcludeByEventCode = true
                }
            }
            else -> {
                // Outside kind 0, a slot also needs its cacheLimit partner to be non-null. Each
                // EventCache is asked findExcludeByEventCode, and the first true answer ends the
                // search.
                if (LoginRouter.isFirstStoreEnabled()
                    && cacheLimit != null
                    && (firstStore as EventCache?)?.findExcludeByEventCode(eventCode) == true
                ) {
                    return true
                } else if (LoginRouter.isSecondStoreEnabled()
                    && cacheLimitC != null
                    && (secondStore as EventCache?)?.findExcludeByEventCode(eventCode) == true
                ) {
                    return true
                } else if (LoginRouter.isThirdStoreEnabled()
                    && cacheLimitB != null
                    && (thirdStore as EventCache?)?.findExcludeByEventCode(eventCode) == true
                ) {
                    return true
                } else if (LoginRouter.isFourthStoreEnabled()
                    && cacheLimitD != null
                    && (fourthStore as EventCache?)?.findExcludeByEventCode(eventCode) == true
                ) {
                    return true
                } else if (LoginRouter.isFifthStoreEnabled()
                    && cacheLimitE != null
                    && (fifthStore as EventCache?)?.findExcludeByEventCode(eventCode) == true
                ) {
                    return true
                } else if (!LoginRouter.isSixthStoreEnabled()
                    || cacheLimitF == null
                    || (sixthStore as EventCache?)?.findExcludeByEventCode(eventCode) != true
                ) {
                    // The same negated pattern as the kind 0 branch: false unless the sixth slot
                    // is enabled, has its cache and matches.
                    return false
                } else {
                    findExcludeByEventCode = true
                }
            }
        }
        return findExcludeByEventCode
    }

    /**
     * Picks the target from the event's (eventType, category) pair: (0,1) first, (3,2) second,
     * (0,2) third, (1,2) fourth, (1,3) fifth, (2,3) sixth. Any other pair, or a matching pair
     * whose flag is off, is dropped without error. The code argument is not read.
     */
    override fun storeEvent(event: Event, code: Int) {
        var store: Boolean
            when (kind) {
                0 -> {
                    try {
                        // Only the kind 0 path stamps the current time, and it does so before
                        // routing, so every persistent store sees the time of this call. The
                        // EventCache path keeps whatever timestamp the event already has.
                        event.setTimestamp(System.currentTimeMillis())
                        if (event.eventType() == 0.toByte() && event.category() == 1.toByte()) {
                            store = LoginRouter.isFirstStoreEnabled()
                            if (store)
                                (firstStore as TypedEventStore).store(event)
                        }
                        else if (event.eventType() == 3.toByte() && event.category() == 2.toByte()) {
                            store = LoginRouter.isSecondStoreEnabled()
                            if (store)
                                (secondStore as TypedEventStore).store(event)
                        }
                        else if (event.eventType() == 0.toByte() && event.category() == 2.toByte()) {
                            store = LoginRouter.isThirdStoreEnabled()
                            if (store)
                                (thirdStore as EventStore).store(event)
                        }
                        else if (event.eventType() == 1.toByte() && event.category() == 2.toByte()) {
                            store = LoginRouter.isFourthStoreEnabled()
                            if (store)
                                (fourthStore as BatchLogEvent).store(event)
                        }
                        else if (event.eventType() == 1.toByte() && event.category() == 3.toByte()) {
                            store = LoginRouter.isFifthStoreEnabled()
                            if (store)
                                (fifthStore as TypedBatchLogEvent).store(event)
                        }
                        else if (event.eventType() == 2.toByte() && event.category() == 3.toByte()) {
                            store = LoginRouter.isSixthStoreEnabled()
                            if (store)
                                (sixthStore as TypedBatchLogEvent).store(event)
                        }
                        return
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        n_2.b(Stats.counters.storeFailures, 1)
                        return
                    }
                }
                else -> {
                    // Type and category are read once, and the matching EventCache receives the
                    // event through storeInstall.
                    try {
                        val event_type = event.eventType()
                        val category = event.category()
                        if (event_type == 0.toByte() && category == 1.toByte()) {
                            store = LoginRouter.isFirstStoreEnabled()
                            if (store)
                                (firstStore as EventCache).storeInstall(event)
                        }
                        else if (event_type == 3.toByte() && category == 2.toByte()) {
                            store = LoginRouter.isSecondStoreEnabled()
                            if (store)
                                (secondStore as EventCache).storeInstall(event)
                        }
                        else if (event_type == 0.toByte() && category == 2.toByte()) {
                            store = LoginRouter.isThirdStoreEnabled()
                            if (store)
                                (thirdStore as EventCache).storeInstall(event)
                        }
                        else if (event_type == 1.toByte() && category == 2.toByte()) {
                            store = LoginRouter.isFourthStoreEnabled()
                            if (store)
                                (fourthStore as EventCache).storeInstall(event)
                        }
                        else if (event_type == 1.toByte() && category == 3.toByte()) {
                            store = LoginRouter.isFifthStoreEnabled()
                            if (store)
                                (fifthStore as EventCache).storeInstall(event)
                        }
                        else if (event_type == 2.toByte() && category == 3.toByte()) {
                            store = LoginRouter.isSixthStoreEnabled()
                            if (store)
                                (sixthStore as EventCache).storeInstall(event)
                        }
                        return
                    } catch (throwable: Throwable) {
                        // Failures on this path are only printed; no counter is touched.
                        throwable.printStackTrace()
                        return
                    }
                }
           }
        }

    /**
     * Returns the first non-empty batch found, searching slots in order from first to sixth, or
     * null when none has one. Kind 0 ignores eventCode and filters by the id list. The other kinds
     * ignore the list and filter by eventCode.
     */
    override fun fetchEntries(eventCode: Int, list: ArrayList<String?>?): List<Event?>? {
        when (kind) {
            0 -> {
                var booleanA: Boolean
                var someList: AbstractList<Event?>
                if (LoginRouter.isFirstStoreEnabled()) {
                    val store = firstStore as TypedEventStore
                    val config = store.config
                    // A store without a config counts as empty. Otherwise loadEvents receives
                    // config.b, and the resulting list is passed on for filtering.
                    someList = if (config == null) ArrayList() else store.loadEvents(config.b)
                    // removeListed removes, in place, any event whose id appears in list, then
                    // reports whether anything is left. Example: loaded ids [a, b] with list [a,
                    // b] give an empty list, so the search moves on to the next enabled store.
                    booleanA = removeListed(someList, list)
                    if (booleanA) {
                        someList.size
                        c0_2.c()
                        n_2.b(Stats.counters.firstStoredFetches, 1)
                        // Only the first, third, fourth and fifth stores pass a fetch counter to
                        // n_2.b; the second and sixth return without one.
                        return someList
                    }
                }
                if (LoginRouter.isSecondStoreEnabled()) {
                    val store = secondStore as TypedEventStore
                    val config = store.config
                    someList = if (config == null) ArrayList() else store.loadEvents(config.b)
                    booleanA = removeListed(someList, list)
                    if (booleanA) {
                        someList.size
                        c0_2.c()
                        return someList
                    }
                }
                if (LoginRouter.isThirdStoreEnabled()) {
                    val store = thirdStore as EventStore
                    val config = store.config
                    someList = if (config == null) ArrayList() else store.loadEvents(config.b)
                    booleanA = removeListed(someList, list)
                    if (booleanA) {
                        someList.size
                        c0_2.c()
                        n_2.b(Stats.counters.thirdStoredFetches, 1)
                        return someList
                    }
                }
                if (LoginRouter.isFourthStoreEnabled()) {
                    val store = fourthStore as BatchLogEvent
                    val config = store.config
                    someList = if (config == null) ArrayList() else store.loadEvents(config.b)
                    booleanA = removeListed(someList, list)
                    if (booleanA) {
                        someList.size
                        c0_2.c()
                        n_2.b(Stats.counters.fourthStoredFetches, 1)
                        return someList
                    }
                }
                if (LoginRouter.isFifthStoreEnabled()) {
                    val store = fifthStore as TypedBatchLogEvent
                    val config = store.config
                    someList = if (config == null) ArrayList() else store.loadEvents(config.b)
                    booleanA = removeListed(someList, list)
                    if (booleanA) {
                        someList.size
                        c0_2.c()
                        n_2.b(Stats.counters.fifthStoredFetches, 1)
                        return someList
                    }
                }
                if (LoginRouter.isSixthStoreEnabled()) {
                    val store = sixthStore as TypedBatchLogEvent
                    val config = store.config
                    someList = if (config == null) ArrayList() else store.loadEvents(config.b)
                    booleanA = removeListed(someList, list)
                    if (booleanA) {
                        someList.size
                        c0_2.c()
                        return someList
                    }
                }
            }
            else -> {
                // Each EventCache is asked findExcludeByEventCode first and read only when that
                // returns true. A null or empty fetch does not end the search; the next enabled
                // slot is tried.
                var result: List<Event?>?

                if (LoginRouter.isFirstStoreEnabled() && (firstStore as EventCache).findExcludeByEventCode(eventCode)) {
                    // The non-null casts mean an enabled flag with a null slot throws here; unlike
                    // storeEvent, this method has no catch.
                    result = (firstStore as EventCache).fetchEntries(eventCode)
                    if (result != null && result.size != 0) {
                        n_2.b(Stats.counters.firstCachedFetches, 1)
                        return result
                    }
                }
                if (LoginRouter.isSecondStoreEnabled() && (secondStore as EventCache).findExcludeByEventCode(eventCode)) {
                    result = (secondStore as EventCache).fetchEntries(eventCode)
                    if (result != null && result.size != 0) {
                        return result
                    }
                }
                if (LoginRouter.isThirdStoreEnabled() && (thirdStore as EventCache).findExcludeByEventCode(eventCode)) {
                    result = (thirdStore as EventCache).fetchEntries(eventCode)
                    if (result != null && result.size != 0) {
                        n_2.b(Stats.counters.thirdCachedFetches, 1)
                        return result
                    }
                }
                if (LoginRouter.isFourthStoreEnabled() && (fourthStore as EventCache).findExcludeByEventCode(eventCode)) {
                    result = (fourthStore as EventCache).fetchEntries(eventCode)
                    if (result != null && result.size != 0) {
                        n_2.b(Stats.counters.fourthCachedFetches, 1)
                        return result
                    }
                }
                if (LoginRouter.isFifthStoreEnabled() && (fifthStore as EventCache).findExcludeByEventCode(eventCode)) {
                    result = (fifthStore as EventCache).fetchEntries(eventCode)
                    if (result != null && result.size != 0) {
                        n_2.b(Stats.counters.fifthCachedFetches, 1)
                        return result
                    }
                }
                if (LoginRouter.isSixthStoreEnabled() && (sixthStore as EventCache).findExcludeByEventCode(eventCode)) {
                    result = (sixthStore as EventCache).fetchEntries(eventCode)
                    if (result != null && result.size != 0) {
                        return result
                    }
                }

                // Outside kind 0, null means no enabled cache returned any entries for eventCode.
                return null
            }
        }
        // Reached only by kind 0 when every enabled store came back empty after filtering.
        return null
    }

    /**
     * Finds the slot from the first event's pair alone, so the whole list is handled by that one
     * store. A null list, an empty list or a null first element does nothing.
     */
    override fun onFetchResults(code: Int, list1: List<Event?>?) {

        when (kind) {
            0 -> {
                c0_2.c()
                var store: Boolean
                // In kind 0, c0_2.c() runs both before and after this block, even when the list is
                // skipped.
                if (list1 != null && list1.size != 0 && list1[0] != null) {
                    val list_o = list1[0] as Event
                    when (code) {
                    // Only codes 200 and -1 are handled in kind 0; any other code leaves the
                    // stored events in place. Both codes pass resultCount and the list size to
                    // n_2.b, and -1 also passes failedResultCount. Example: five events with code
                    // -1 pass 5 to both counters and then are removed from their store.
                    200, -1 -> {
                        n_2.b(Stats.counters.resultCount, list1.size)
                        if (code != 200)
                            n_2.b(Stats.counters.failedResultCount, list1.size)
                        val event_type = list_o.eventType()
                        val category = list_o.category()
                        // Removal uses the same pair-to-slot table as storeEvent, so a batch
                        // returned by fetchEntries goes back to the store it was loaded from,
                        // provided all its events share one pair.
                        if (event_type == 0.toByte() && category == 1.toByte()) {
                            store = LoginRouter.isFirstStoreEnabled()
                            if (store)
                                (firstStore as TypedEventStore).removeEvents(list1)
                        } else if (event_type == 3.toByte() && category == 2.toByte()) {
                            store = LoginRouter.isSecondStoreEnabled()
                            if (store)
                                (secondStore as TypedEventStore).removeEvents(list1)
                        } else if (event_type == 0.toByte() && category == 2.toByte()) {
                            store = LoginRouter.isThirdStoreEnabled()
                            if (store)
                                (thirdStore as EventStore).removeEvents(list1)
                        } else if (event_type == 1.toByte() && category == 2.toByte()) {
                            store = LoginRouter.isFourthStoreEnabled()
                            if (store)
                                (fourthStore as BatchLogEvent).removeEvents(list1)
                        } else if (event_type == 1.toByte() && category == 3.toByte()) {
                            store = LoginRouter.isFifthStoreEnabled()
                            if (store)
                                (fifthStore as TypedBatchLogEvent).removeEvents(list1)
                        } else if (event_type == 2.toByte() && category == 3.toByte()) {
                            store = LoginRouter.isSixthStoreEnabled()
                            if (store)
                                (sixthStore as TypedBatchLogEvent).removeEvents(list1)
                        }
                    }
                    }
                }
                c0_2.c()
                return
            }
            else -> {
                // Outside kind 0 the code is not filtered; the matching EventCache receives both
                // code and list and handles them itself.
                if (list1 != null && list1.size != 0 && list1[0] != null) {
                    val list_o = list1[0] as Event
                    val category = list_o.category()
                    val event_type = list_o.eventType()
                    // Category is read before eventType here, but the tests use the same pairs as
                    // in storeEvent.
                    if (event_type == 0.toByte() && category == 1.toByte()) {
                        val store = LoginRouter.isFirstStoreEnabled()
                        if (store)
                            (firstStore as EventCache).onFetchResults(code, list1)
                    }
                    else if (event_type == 3.toByte() && category == 2.toByte()) {
                        val store = LoginRouter.isSecondStoreEnabled()
                        if (store)
                            (secondStore as EventCache).onFetchResults(code, list1)
                    }
                    else if (event_type == 0.toByte() && category == 2.toByte()) {
                        val store = LoginRouter.isThirdStoreEnabled()
                        if (store)
                            (thirdStore as EventCache).onFetchResults(code, list1)
                    }
                    else if (event_type == 1.toByte() && category == 2.toByte()) {
                        val store = LoginRouter.isFourthStoreEnabled()
                        if (store)
                            (fourthStore as EventCache).onFetchResults(code, list1)
                    }
                    else if (event_type == 1.toByte() && category == 3.toByte()) {
                        val store = LoginRouter.isFifthStoreEnabled()
                        if (store)
                            (fifthStore as EventCache).onFetchResults(code, list1)
                    }
                    else if (event_type == 2.toByte() && category == 3.toByte()) {
                        val store = LoginRouter.isSixthStoreEnabled()
                        if (store)
                            (sixthStore as EventCache).onFetchResults(code, list1)
                    }
                }
                return
            }
        }
    }

    // Loads the events above the store's configured count minus the given count.
    fun testStore(event: Event, count: Int) : LinkedList<Event?>? {
        // The limit is the b value of the b0_2 in the slot's paired cacheLimit, so that slot must
        // hold a b0_2 and not be null. Example: a limit of 100 and count 80 loads 20 events, while
        // count 100 or more returns null. Unknown pairs and disabled flags also return null.
        return if (event.eventType() == 0.toByte() && event.category() == 1.toByte()) {
            val store = LoginRouter.isFirstStoreEnabled()
            if (store) {
                val booleanB = (cacheLimit as b0_2).b
                if (booleanB > count) {
                    val linkedList = (firstStore as TypedEventStore).loadEvents(booleanB - count)
                    if (linkedList.size != 0) {
                        // The overflow counter is passed to n_2.b only when something was loaded.
                        // The second and sixth slots have no overflow counter.
                        n_2.b(Stats.counters.firstOverflow, 1)
                    }
                    linkedList
                } else {
                    null
                }
            } else {
                null
            }
        } else if (event.eventType() == 3.toByte() && event.category() == 2.toByte()) {
            val store = LoginRouter.isSecondStoreEnabled()
            if (store) {
                val booleanC = (cacheLimitC as b0_2).b
                if (booleanC > count) {
                    (secondStore as TypedEventStore).loadEvents(booleanC - count)
                } else {
                    null
                }
            } else {
                null
            }
        } else if (event.eventType() == 0.toByte() && event.category() == 2.toByte()) {
            val store = LoginRouter.isThirdStoreEnabled()
            if (store) {
                val booleanB = (cacheLimitB as b0_2).b
                if (booleanB > count) {
                    val linkedList = (thirdStore as EventStore).loadEvents(booleanB - count)
                    if (linkedList.size != 0) {
                        n_2.b(Stats.counters.thirdOverflow, 1)
                    }
                    linkedList
                } else {
                    null
                }
            } else {
                null
            }
        } else if (event.eventType() == 1.toByte() && event.category() == 2.toByte()) {
            val store = LoginRouter.isFourthStoreEnabled()
            if (store) {
                val booleanD = (cacheLimitD as b0_2).b
                if (booleanD > count) {
                    val linkedList = (fourthStore as BatchLogEvent).loadEvents(booleanD - count)
                    if (linkedList.size != 0) {
                        n_2.b(Stats.counters.fourthOverflow, 1)
                    }
                    linkedList
                } else {
                    null
                }
            }
            else {
                null
            }
        } else if (event.eventType() == 1.toByte() && event.category() == 3.toByte()) {
            val store = LoginRouter.isFifthStoreEnabled()
            if (store) {
                val booleanE = (cacheLimitE as b0_2).b
                if (booleanE > count) {
                    val linkedList = (fifthStore as TypedBatchLogEvent).loadEvents(booleanE - count)
                    if (linkedList.size != 0) {
                        n_2.b(Stats.counters.fifthOverflow, 1)
                    }
                    linkedList
                } else {
                    null
                }
            }
            else {
                null
            }
        } else if (event.eventType() == 2.toByte() && event.category() == 3.toByte()) {
            val store = LoginRouter.isSixthStoreEnabled()
            if (store) {
                val booleanF = (cacheLimitF as b0_2).b
                if (booleanF > count) {
                    (sixthStore as TypedBatchLogEvent).loadEvents(booleanF - count)
                } else {
                    null
                }
            }
            else {
                null
            }
        }
        else {
            // None of the six pairs matched, so nothing is loaded.
            null
        }
    }

    fun requestSignalBundle(): lo0 {
        (cacheLimitF as j20).zza()
        // Valid only after the kind 3 constructor. The j20 tracker in cacheLimitF has zza() called
        // first, and every call of this method repeats that step.
        val signals = zzfhl.SIGNALS
        val bundle = Bundle()
        // A fresh, empty Bundle goes to the uj0 handler in cacheLimitC, and the result becomes the
        // signal source passed to the builder.
        val signalSource = (cacheLimitC as uj0).a(bundle)
        val taskFactory = firstStore as so0
        val stage = qo0.d
        val emptyList = Collections.emptyList<Any>()
        // Built for the SIGNALS stage with the so0 factory from firstStore, a null third argument,
        // qo0.d and an empty list. The result of build() is returned.
        val builder = SignalTaskBuilder(taskFactory, signals, null, stage, emptyList, signalSource)
        return builder.build()
    }

    fun requestSignalParcel(): j0_2 {
        // requestSignalBundle runs once, so the same signals object is both one of the two futures
        // and the value given to o8_2. Because of that call, this method also triggers the
        // tracker's zza().
        val signals = requestSignalBundle()
        val requestParcel = zzfhl.REQUEST_PARCEL

        // The second input comes from d() on the ga1 in cacheLimit. It is cast to a
        // ListenableFuture, so it has to be one.
        val futures: Array<j0_2> = arrayOf(signals, (cacheLimit as ga1).d() as j0_2)
        val taskFactory = firstStore as so0
        // Both futures go to the factory's a call under REQUEST_PARCEL. An o8_2 built from this
        // store, the number 3 and signals is attached through A before s() produces the returned
        // future.
        return taskFactory.a(requestParcel, *futures).A(o8_2(this, 3, signals)).s()
    }

    companion object {
        // Drops events whose id is in the given list; returns whether any remain.
        @JvmStatic
        fun removeListed(localSuspicious: AbstractList<Event?>, list: ArrayList<String?>?): Boolean {
            // Filtering happens only when both lists are non-empty. Otherwise the events are left
            // alone and only the final emptiness test decides the result.
            if (!localSuspicious.isEmpty() && list != null && !list.isEmpty()) {
                try {
                    val iterator = localSuspicious.iterator()
                    while (iterator.hasNext()) {
                        val event_json = iterator.next()
                        // Null events, and events whose id is null or empty, are never removed.
                        // Example: ids [a, "", c] with list [a] leave ["", c] and return true.
                        if (event_json != null) {
                            val event_info = event_json.eventId()
                            if (!TextUtils.isEmpty(event_info) && list.contains(event_info)) {
                                iterator.remove()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // A Throwable thrown while iterating or removing stops the filtering but is
                    // not passed on. Events removed before it stay removed, and the return value
                    // reflects the list as it was left.
                    e.message
                    c0_2.g()
                }
            }
            // True means at least one event survived, which fetchEntries treats as a batch worth
            // returning.
            return !localSuspicious.isEmpty()
        }

        @JvmStatic
        fun ignoreSubscription(p1: p1_2?) {
            // Reads the runtime class only when p1 is a PatternHolder or a BatchLogLoadedEvent.
            // Any other value, null included, passes through with nothing done.
            if (p1 is PatternHolder) {
                p1::class.java
            } else if (p1 is BatchLogLoadedEvent) {
                p1::class.java
            }
        }
    }
}
