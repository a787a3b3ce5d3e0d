/*
 * Bundles many unrelated small helpers into one class. Each constructor records a kind number and
 * a payload object in target, and each method casts target to the one type it needs, so a method
 * works only on an instance built with the matching payload. One group keeps template records in a
 * database-backed store, pruning the oldest rows once a count limit is passed and resetting an
 * AtomicBoolean held by the shared instance. The other methods answer callbacks from UI, ad,
 * billing, sign-in and networking libraries, and onApplyWindowInsets is the one method that
 * branches on kind.
 */
package app.holder

import adapters.ItemAdapter
import adapterstate.AdapterState
import adapterstate.StateCallback
import adapterstate.StateConfig
import adrequest.RequestParams
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as r2_2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.view.MediaItemLayout
import com.bumptech.glide.load.engine.l_2
import com.bytedance.sdk.component.utils.m_2
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.r_2
import com.facebook.t_2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.firebase.components.ComponentDiscoveryService
import com.elritix.common.network.ApiClient as NetworkApi

import compatimpl.Api28Impl
import compatimpl.BaseImpl
import components.ComponentLookup
import components.ComponentProvider
import converter.ByteArrayConverter
import coordinator.ChildLayoutParams
import crashguard.CrashGuard
import deviceid.DeviceIds
import diskcache.CacheSource
import fontrequest.FontQuery
import fontsupport.SignatureReader

import group.deny.app.reader.ResultHelper

import insets.InsetsView

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

import jobs.JobPoolFactory
import loadcallbacks.LoadCallbacks
import loaders.AsyncLoader
import nativead.NativeAdHolder
import observers.StateDataObserver

import org.json.JSONObject

import picker.PickerFragment
import pickerres.PickerStrings

import retrofit2.CallAdapter
import retrofit2.CallCancelCompletableFuture

import selection.MediaCheckListener
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import signin.SignInLoader
import statenotify.StateNotifier
import tmplmodel.TemplateInfo
import tmplsdk.TemplateSdk

/**
 * Calling a method on an instance whose target holds another type fails with a ClassCastException
 * at its first cast, so callers must pair each method with the constructor that builds its
 * payload.
 */
class MultiHolder : OnApplyWindowInsetsListener, androidx.activity.result.a, ByteArrayConverter, ObjectFactory, MediaCheckListener, MediaViewListener, LoadCallbacks,
        ComponentProvider, CallAdapter<Any?, Any> {
    /**
     * Set by every constructor. Only onApplyWindowInsets reads it: 2 means a CoordinatorLayout, 18
     * a SheetDialog, and any other value an InsetsView.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The payload each method casts to its own expected type; the two-int constructor leaves it
     * null for kind 23.
     */
    @JvmField
    var target: Any? = null

    /**
     * The argument is ignored, so this always yields kind 1 with an empty default-capacity queue.
     */
    constructor(i: Int) {
        kind = 1
        target = LinkedBlockingQueue<Any?>()
    }

    /**
     * extra is unused and kind alone picks the payload; any kind not listed, including the 0 used
     * by getInstance, gets an AtomicBoolean starting at false.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
        when (kind) {
            12 -> target = HashMap<AccessTokenAppIdPair, r_2>()
            14 -> {
                val params = RequestParams()
                target = params
                // Each new request starts with this one fixed test device entry, which applyExtras
                // can remove.
                params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            23 -> {
            }
            27 -> target = LinkedHashSet<Any?>()
            else -> target = AtomicBoolean(false)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(activity: Activity) {
        kind = 20
        target = activity
    }

    constructor(activity: SignInHubActivity) {
        kind = 16
        target = activity
    }

    constructor(api: NetworkApi) {
        kind = 25
        target = api
    }

    /**
     * The argument is ignored; the implementation is chosen from the running API level, Api28Impl
     * on 28 and above and BaseImpl below.
     */
    constructor(ignored: Any?) {
        kind = 4
        target = if (Build.VERSION.SDK_INT >= 28) Api28Impl() else BaseImpl()
    }

    /**
     * Stores the discovery service's Class object itself, not an instance, under kind 21.
     */
    constructor() : this(ComponentDiscoveryService::class.java, 21)

    constructor(context: Context, uri: Uri) {
        kind = 3
        // The returned client may be null when no provider matches the uri; it is kept in target
        // and no method here releases it.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(bs: ByteArray, limit: Int) {
        kind = 10
        // Reads are big-endian and start at position 0, so remaining() equals limit: for a 10-byte
        // array with limit 6, readShort sees only the first six bytes. A limit above the array
        // length throws IllegalArgumentException. limit is called through Buffer because
        // ByteBuffer's covariant limit override is missing on older runtimes.
        target = (ByteBuffer.wrap(bs).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer
    }

    /**
     * Kind 7, the payload onMediaChecked casts to.
     */
    constructor(fragment: PickerFragment) : this(fragment, 7)

    /**
     * Needs an AdapterState payload, as built by createWithAdapter. Turning recording off always
     * marks the state dirty, and a true-to-false change also marks the notifier's state dirty;
     * turning it on clears neither flag.
     */
    fun setRecording(enabled: Boolean) {
        val state = target
        val config = (state as AdapterState).config
        val wasEnabled = config.enabled
        config.enabled = enabled
        if (wasEnabled && !enabled) {
            (config.notifier.state as AdapterState).dirty = true
        }
        if (!enabled) {
            (state as AdapterState).dirty = true
        }
    }

    /**
     * A null or empty url returns at once. The body is parsed only when the response reports
     * success and has a body; a parse failure is printed and treated like no response, so nothing
     * is saved.
     */
    fun storeTemplate(url: String?, rit: String?, id: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val sdk = TemplateSdk.instance
        val settings = sdk.settings
        var jSONObject: JSONObject? = null
        if (settings != null) {
            val request = sdk.settings.newRequest()
            request.url = url
            val response = request.execute()
            if (response != null) {
                try {
                    if (response.isSuccess && response.body != null) {
                        jSONObject = JSONObject(response.body)
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }

        if (jSONObject != null) {
            val md5 = jSONObject.optString("md5")
            val version = jSONObject.optString("version")
            val data = jSONObject.optString("data")
            // A response missing any of the three fields is dropped without a record.
            if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(data)) {
                val template = TemplateInfo()
                template.rit = rit
                template.id = id
                template.md5 = md5
                template.url = url
                template.data = data
                template.version = version
                template.updateTime = System.currentTimeMillis()

                // The record carries the current time, so when pruning sorts by time it is among
                // the last candidates for removal.
                TemplateStore.getInstance().save(template)
                checkAndDeleteTemplates()
                // The sync flag is raised only when TemplateVersion reports this version as newer.
                if (TemplateVersion.hasNewVersion(version)) {
                    template.version = version
                    TemplateSync.getInstance().setChanged(true)
                }
            }
        }
    }

    /**
     * Reloads every row of template_diff_new and refreshes the store's cache for each row. It
     * prunes only when the row count exceeds the limit. A missing settings object stops it early,
     * and a missing database skips pruning and logs a count of 0.
     */
    fun checkAndDeleteTemplates() {
        val sdk = TemplateSdk.instance
        if (sdk.settings == null) {
            return
        }
        var maxCount = sdk.settings.getMaxTemplateCount()
        // A zero or negative limit falls back to 100.
        if (maxCount <= 0) {
            maxCount = 100
        }
        val store = TemplateStore.getInstance()

        val list: List<TemplateInfo>?
        if (sdk.database == null) {
            list = null
        } else {
            val loaded = ArrayList<TemplateInfo>()
            // There is no filter and no order, so the table's row order only matters for rows with
            // equal update_time.
            val cursor = sdk.database.query("template_diff_new", null, null, null, null, null, null)
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        val rit = cursor.getString(cursor.getColumnIndex("rit"))
                        val id = cursor.getString(cursor.getColumnIndex("id"))
                        val md5 = cursor.getString(cursor.getColumnIndex("md5"))
                        val url = cursor.getString(cursor.getColumnIndex("url"))
                        val data = cursor.getString(cursor.getColumnIndex("data"))
                        val version = cursor.getString(cursor.getColumnIndex("version"))
                        val updateTime = cursor.getLong(cursor.getColumnIndex("update_time"))
                        val template = TemplateInfo()
                        template.rit = rit
                        template.id = id
                        template.md5 = md5
                        template.url = url
                        template.data = data
                        template.version = version
                        template.updateTime = updateTime
                        loaded.add(template)
                        // The map write is made under the store's lock, while the id set is added
                        // to outside it.
                        synchronized(store.lock) {
                            store.templates.put(id, loaded[loaded.size - 1])
                        }
                        store.ids.add(id)
                    }
                } catch (th: Throwable) {
                    try {
                        m_2.b("TmplDbHelper", "getTemplate error", th)
                    } catch (th2: Throwable) {
                        cursor.close()
                        throw th2
                    }
                }
                cursor.close()
            }
            list = loaded
        }

        // With limit 100 and exactly 100 rows, nothing is removed.
        if (list != null && list.isNotEmpty() && maxCount < list.size) {
            // Oldest templates first, so the earliest ones are the ones removed
            val byTime = TreeMap<Long, MutableList<TemplateInfo?>>()
            for (template in list) {
                // Entries with equal updateTime share one key and are kept together in list order.
                byTime.getOrPut(template.updateTime) { ArrayList() }.add(template)
            }
            val ids = HashSet<String?>()
            // Deletes down to three quarters of the limit, truncated. 130 rows with limit 100
            // gives 130 - 75 = 55 deletions, leaving 75; 11 rows with limit 10 gives 3.5, so 3.
            val deleteCount = (list.size - maxCount * 0.75f).toInt()
            var count = 0
            for (entry in byTime.entries) {
                for (item in entry.value) {
                    // Once deleteCount ids are gathered, later items are skipped rather than the
                    // loop ended, so every entry is still visited.
                    if (count >= deleteCount) continue
                    count++
                    val value = item ?: continue
                    ids.add(value.id)
                }
            }
            try {
                // A failed delete is only logged. The AtomicBoolean in target, which only the
                // getInstance payload provides, is still set to false afterwards.
                TemplateStore.getInstance().delete(ids)
            } catch (th: Throwable) {
                m_2.a("TmplDiffManager", th.message)
            }

            (target as AtomicBoolean).set(false)
            return
        }
        // Reached when no pruning was needed or no rows could be read; the flag in target is left
        // unchanged on this path.
        m_2.a("TmplDiffManager",
                "end doCheckAndDeleteTask maxTplCnt,local size" + maxCount + ", Number of templates currently stored"
                + (if (list != null) list.size else 0))
    }

    /**
     * Builds and saves a record like storeTemplate and then prunes, but takes the fields from the
     * caller: there is no download, no field check and no version comparison.
     */
    fun saveTemplateRecord(rit: String?, id: String?, md5: String?, url: String?, data: String?, version: String?) {
        val template = TemplateInfo()
        template.rit = rit
        template.id = id
        template.md5 = md5
        template.url = url
        template.data = data
        template.version = version
        template.updateTime = System.currentTimeMillis()

        TemplateStore.getInstance().save(template)

        checkAndDeleteTemplates()
    }

    /**
     * Returns the map's live key view rather than a copy, so later puts or removes on the map show
     * through it. Needs the kind 12 map payload.
     */
    @Synchronized
    fun getStateKeys(): Set<AccessTokenAppIdPair> = (target as HashMap<AccessTokenAppIdPair, r_2>).keys

    @Synchronized
    fun getAccessTokenState(accessTokenAppIdPair: AccessTokenAppIdPair): r_2? =
            (target as HashMap<AccessTokenAppIdPair, r_2>)[accessTokenAppIdPair]

    /**
     * Sums the size of each state's c, reading each under that state's own monitor while this
     * holder's lock is held. A state flagged by CrashGuard counts as 0, as does one whose read
     * throws, after the throwable goes to CrashGuard. An empty map gives 0.
     */
    @Synchronized
    fun countCachedEvents(): Int {
        var count = 0
        for (state in (target as HashMap<AccessTokenAppIdPair, r_2>).values) {
            val size = synchronized(state) {
                if (!CrashGuard.isCrashing(state)) {
                    try {
                        state.c.size
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(state, th)
                        0
                    }
                } else {
                    0
                }
            }
            count += size
        }
        return count
    }

    /**
     * Absolute read at byte index i that leaves the position alone, and it needs two bytes left
     * after i. With limit 6, index 4 reads bytes 4 and 5, while index 5 returns -1. A stored -1
     * looks the same as the out-of-range result, and a negative i passes the check and then throws
     * from getShort.
     */
    fun readShort(i: Int): Short {
        return if ((target as ByteBuffer).remaining() - i >= 2) {
            (target as ByteBuffer).getShort(i)
        } else {
            (-1).toShort()
        }
    }

    /**
     * Needs the kind 14 RequestParams payload. The bundle is filed under AdMobAdapter's class
     * name, and a true _emulatorLiveAds flag drops the fixed test device the constructor added.
     */
    fun applyExtras(bundle: Bundle) {
        val params = target as RequestParams
        val name = AdMobAdapter::class.java.name
        params.networkExtras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            (target as RequestParams).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    /**
     * Always returns null, whatever lookup it is given.
     */
    override fun provide(container: ComponentLookup): Any? = null

    /**
     * Only ImageMedia reacts, and other media are ignored. The new state is the inverse of
     * media.d.
     */
    override fun onMediaChecked(layout: MediaItemLayout, media: BaseMedia) {
        if (media !is ImageMedia) {
            return
        }

        val checked = !media.d
        val selected = (target as PickerFragment).adapter.selectedMedias

        if (checked) {
            val size = selected.size
            val fragment = target as PickerFragment
            val maxCount = fragment.maxCount
            // The limit check comes before the membership check. With maxCount 9 and 9 already
            // selected, checking any item, even one already in the list, only shows the toast and
            // changes nothing.
            if (size >= maxCount) {
                val string = fragment.getString(PickerStrings.boxing_too_many_picture_fmt, maxCount)
                Toast.makeText((target as PickerFragment).activity, string, 0).show()
                return
            }

            if (!selected.contains(media)) {
                // An item rejected by c() shows a toast and stays unchecked, and an item already
                // in the list is not added twice.
                if (media.c()) {
                    Toast.makeText((target as PickerFragment).activity, PickerStrings.boxing_gif_too_big, 0).show()
                    return
                }
                selected.add(media)
            }
        } else if (selected.size >= 1 && selected.contains(media)) {
            selected.remove(media)
        }

        // Reached for accepted checks and for every uncheck; the flag, the view and the fragment
        // are updated together so they stay in step.
        media.d = checked
        layout.setChecked(checked)
        (target as PickerFragment).onSelectionChanged(selected)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun createFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager): FontQuery {
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val signatures = (target as SignatureReader).getSignatures(packageManager, packageName)
        val arrayList = ArrayList<ByteArray>()

        for (signature in signatures) {
            arrayList.add(signature.toByteArray())
        }

        val certificates = Collections.singletonList(arrayList)
        return FontQuery(authority, certificates, packageName, "emojicompat-emoji-font")
    }

    /**
     * Returns the insets for the caller to pass on; only kind 2 may return a different object,
     * namely whatever the last child behavior produced.
     */
    override fun onApplyWindowInsets(view: View, m: r2_2): r2_2 {
        var insets = m
        // Kinds other than 2 and 18 treat target as an InsetsView. They copy a(), b() and c() into
        // its bottom, left and right fields, call updateInsets and return the insets as given.
        when (kind) {
            2 -> {
                val layout = target as CoordinatorLayout
                // Insets equal to the stored ones skip all work, including requestLayout;
                // Objects.equals also covers the first call, when nothing is stored yet.
                if (!Objects.equals(layout.m, insets)) {
                    layout.m = insets
                    val hasTopInset = insets.d() > 0
                    layout.n = hasTopInset
                    // Drawing is switched on when d() is positive or the layout has a background.
                    layout.setWillNotDraw(if (hasTopInset || layout.background != null) false else true)
                    if (!insets.a.m()) {
                        val childCount = layout.childCount
                        var i = 0
                        // Let each child's behavior consume the insets until they are fully consumed
                        while (i < childCount) {
                            val child = layout.getChildAt(i)
                            // Only children with fitsSystemWindows and a behavior take part, and
                            // each behavior receives what the previous one returned.
                            if (child.fitsSystemWindows) {
                                val behavior = (child.layoutParams as ChildLayoutParams).behavior
                                if (behavior != null) {
                                    insets = behavior.applyInsets(child, insets)
                                    if (insets.a.m()) {
                                        break
                                    }
                                }
                            }
                            i++
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            18 -> {
                val dialog = target as SheetDialog
                // The old callback is removed before the new one is made, so the behavior holds at
                // most one callback from this dialog, built from the latest insets.
                val oldCallback = dialog.edgeToEdgeCallback
                if (oldCallback != null) {
                    dialog.behavior.W.remove(oldCallback)
                }
                dialog.edgeToEdgeCallback = EdgeToEdgeCallback(dialog.sheetView, insets)
                dialog.edgeToEdgeCallback.setWindow(dialog.window)
                val behavior = dialog.behavior
                val callback = dialog.edgeToEdgeCallback
                val callbacks = behavior.W
                // The contains check keeps the same callback from being registered twice.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback)
                }
                return insets
            }
            else -> {
                (target as InsetsView).insetBottom = insets.a()
                (target as InsetsView).insetLeft = insets.b()
                (target as InsetsView).insetRight = insets.c()
                (target as InsetsView).updateInsets()
                return insets
            }
        }
    }

    /**
     * Pairs with convert, which wraps the bytes in a ByteArrayInputStream.
     */
    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * Needs a java.lang.reflect.Type payload, such as one passed to the generic constructor.
     */
    override fun responseType(): Type = target as Type

    /**
     * The result intent, which may be null, is handed to the helper for a response code. That code
     * is sent with the intent's extras to the activity's receiver when one is set. The activity
     * finishes on every path, whatever resultCode says.
     */
    override fun b(o: Any?) {
        val activity = target as ProxyBillingActivityV2
        val result = o as ActivityResult
        val intent = result.b
        val responseCode = com.google.android.gms.internal.play_billing.i_2.b(intent, "ProxyBillingActivityV2").b
        val resultReceiver = activity.e

        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent?.extras)
        }
        val resultCode = result.a
        if (resultCode != -1 || responseCode != 0) {
            String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                    resultCode, responseCode)
        }
        activity.finish()
    }

    override fun convert(bs: ByteArray): Any = ByteArrayInputStream(bs)

    /**
     * Returns the future at once, and the enqueued callback, which is given this adapter,
     * completes it later.
     */
    override fun adapt(call: retrofit2.Call<Any?>): Any {
        val future = CallCancelCompletableFuture(call)
        call.enqueue(retrofit2.BodyCallback(this, 0, future))
        return future
    }

    /**
     * Needs a JobPoolFactory payload and builds a new object from its cacheSource and pool on
     * every call.
     */
    override fun create(): Any {
        val factory = target as JobPoolFactory
        return l_2(factory.cacheSource as CacheSource, factory.pool as androidx.core.util.c_2)
    }

    /**
     * Only the completion event is forwarded, and only when a listener is set; the other media
     * view callbacks do nothing.
     */
    override fun onComplete(mediaView: MediaView) {
        val holder = target
        if ((holder as NativeAdHolder).videoListener != null) {
            (holder as NativeAdHolder).videoListener.onVideoComplete()
        }
    }

    /**
     * id and args are ignored, and every call returns a new SignInLoader bound to the activity and
     * that shared object.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): AsyncLoader {
        val activity = target as SignInHubActivity
        val scopes = com.google.android.gms.common.api.h_2.a
        // Only acquires the set's monitor before the loader takes it
        synchronized(scopes) {}
        return SignInLoader(activity, scopes)
    }

    override fun onEnterFullscreen(mediaView: MediaView) { }
    override fun onExitFullscreen(mediaView: MediaView) { }
    override fun onFullscreenBackground(mediaView: MediaView) { }
    override fun onFullscreenForeground(mediaView: MediaView) { }

    /**
     * The loaded data is unused: the activity sets the e and f it already holds as its result and
     * closes.
     */
    override fun onLoadFinished(loader: AsyncLoader, data: Any?) {
        val activity = target as SignInHubActivity
        activity.setResult(activity.e, activity.f)
        (target as SignInHubActivity).finish()
    }

    override fun onLoaderReset(loader: AsyncLoader) { }

    override fun onPause(mediaView: MediaView) { }
    override fun onPlay(mediaView: MediaView) { }
    override fun onVolumeChange(mediaView: MediaView, f: Float) { }

    companion object {
        @Volatile
        @JvmField
        var sInstance: MultiHolder? = null

        /**
         * Uses double-checked creation. The volatile field lets the unlocked read see a fully
         * built instance, and the second check inside the lock stops two threads from each
         * building one. MultiHolder(0, 0) gives kind 0 with an AtomicBoolean payload, the type
         * checkAndDeleteTemplates resets.
         */
        @JvmStatic
        fun getInstance(): MultiHolder? {
            if (sInstance == null) {
                synchronized(MultiHolder::class.java) {
                    if (sInstance == null) {
                        sInstance = MultiHolder(0, 0)
                    }
                }
            }
            return sInstance
        }

        /**
         * A null or empty id returns null. The in-memory map is checked first under the store's
         * lock, and only on a miss is the table queried by id, with each matching row cached as it
         * is read.
         */
        @JvmStatic
        fun getTemplate(id: String?): TemplateInfo? {
            var result: TemplateInfo? = null
            if (TextUtils.isEmpty(id)) {
                return null
            }
            val store = TemplateStore.getInstance()
            if (!TextUtils.isEmpty(id)) {
                val sdk = TemplateSdk.instance
                if (sdk.database != null) {
                    val cached = synchronized(store.lock) {
                        store.templates[id.toString()] as TemplateInfo?
                    }
                    if (cached != null) {
                        result = cached
                    } else {
                        val cursor = sdk.database.query("template_diff_new", null, "id=?", arrayOf(id), null, null, null)
                        if (cursor != null) {
                            var loaded: TemplateInfo? = null
                            try {
                                if (cursor.moveToFirst()) {
                                    // With duplicate ids every row is read and cached, so the last
                                    // row wins in both the map and the return value.
                                    do {
                                        val rit = cursor.getString(cursor.getColumnIndex("rit"))
                                        val templateId = cursor.getString(cursor.getColumnIndex("id"))
                                        val md5 = cursor.getString(cursor.getColumnIndex("md5"))
                                        val url = cursor.getString(cursor.getColumnIndex("url"))
                                        val data = cursor.getString(cursor.getColumnIndex("data"))
                                        val version = cursor.getString(cursor.getColumnIndex("version"))
                                        val updateTime = cursor.getLong(cursor.getColumnIndex("update_time"))
                                        val template = TemplateInfo()
                                        template.rit = rit
                                        template.id = templateId
                                        template.md5 = md5
                                        template.url = url
                                        template.data = data
                                        template.version = version
                                        template.updateTime = updateTime
                                        loaded = template
                                        synchronized(store.lock) {
                                            store.templates.put(templateId, template)
                                        }
                                        store.ids.add(templateId)
                                    } while (cursor.moveToNext())
                                }
                            } catch (th: Throwable) {
                                try {
                                    m_2.b("TmplDbHelper", "getTemplate error", th)
                                } finally {
                                    cursor.close()
                                }
                                return result
                            }
                            // A query with no matching row returns null here, as does a missing
                            // database or cursor below.
                            cursor.close()
                            return loaded
                        }
                    }
                }
            }
            return result
        }

        /**
         * The three positions start at -1. The observer is registered on the adapter so the
         * adapter's data changes reach the state, and the config starts enabled and not pending.
         * The result is a kind 11 holder ready for setRecording.
         */
        @JvmStatic
        fun createWithAdapter(adapter: ItemAdapter): MultiHolder {
            val state = AdapterState()
            state.startPosition = -1
            state.endPosition = -1
            state.anchorPosition = -1
            state.stateCallback = StateCallback(state)
            val notifier = StateNotifier(state)
            val observer = StateDataObserver(state)
            state.dataObserver = observer
            state.adapter = adapter
            adapter.registerAdapterDataObserver(observer)

            val config = StateConfig()
            config.enabled = true
            config.pending = false
            config.notifier = notifier
            state.config = config

            return MultiHolder(state, 11)
        }
    }
}
