/*
 * Acts as a multi-role holder: the kind chosen by the constructor decides what first and second
 * hold and which methods work on the instance. Kind 5 pairs an ordered event-name list with a map
 * of per-event lists, which the synchronized entriesFor and findResourceClasses share. Ints taking
 * the else branch of the Int constructor hold the KeyPool and q4_2 that put, get and removeLast
 * use, and kind 8's two TreeMaps feed applyRules. Render callbacks expect a RenderState in first
 * and a RenderRequest in second, and calling a method on a holder of the wrong kind fails at the
 * cast.
 */
package app.util2

import android.graphics.Bitmap
import android.view.View
import android.view.WindowInsetsAnimation

import androidx.work.impl.model.v_2

import com.bumptech.glide.load.engine.bitmap_recycle.LruPoolStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.AttributeStrategy.Key
import com.bumptech.glide.load.engine.bitmap_recycle.AttributeStrategy.KeyPool
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.measurement.internal.d3_2
import com.google.android.gms.measurement.internal.h0_2
import com.google.firebase.crashlytics.internal.common.l_2
import com.google.firebase.messaging.r_2

import tasks.Task
import tasks.TaskContinuation

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Queue
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import app.render.RenderCallback
import app.render.RenderListener
import app.render.RenderRequest
import app.render.RenderResult

import dao.RenderState

import app.tracking.AdTracker

import ads.api.AdsApi

import graphics.CompatInsets
import registry.RegistryEntry
import text.StringBuilders
import util.BitmapUtil

import com.elritix.data.comment.EventHolder
import com.elritix.common.network.ApiClient

class TaggedHolder : RenderCallback, LruPoolStrategy, h0_2, TaskContinuation {

    // Selects which role this holder plays; it decides how first and second are used.
    val kind: Int
    /**
     * Its meaning depends on kind: a list, map, KeyPool, RenderState, String, Class or client. It
     * is assigned in the constructors and cast back by each method that reads it.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 3 leaves first and second null, so any method that casts them to a non-null type fails
     * until they are assigned.
     */
    constructor() {
        this.kind = 3
    }

    /**
     * Stores both values as given, with kind as the middle argument.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 12 keeps the client in first and the AdsApi instance it creates in second, so create
     * runs once per holder.
     */
    constructor(client: ApiClient) {
        this.kind = 12
        this.first = client
        second = client.create(AdsApi::class.java);
    }

    /**
     * Same fields as the constructor above, but the arguments come in the order second, first,
     * kind.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    constructor(i: Int) {
        this.kind = i
        // Kind 6 leaves first null. Every kind except 5, 6 and 8 gets the KeyPool/q4_2 pair that put
        // and get rely on.
        when (i) {
            5 -> {
                first = ArrayList<Any>()
                second = HashMap<Any, Any>()
            }
            6 -> second = HashMap<Any, Any>()
            8 -> {
                first = TreeMap<Any, Any>()
                second = TreeMap<Any, Any>()
            }
            else -> {
                first = KeyPool()
                second = q4_2(4)
            }
        }
    }

    /**
     * Kind 1 converts both platform insets bounds, and toString prints them as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 1
        first = CompatInsets.fromPlatform(bounds.lowerBound)
        second = CompatInsets.fromPlatform(bounds.upperBound)
    }

    /**
     * Does nothing when the tracker has no listener, no app context, or its g() check is false.
     * Otherwise it wraps the action in a TrackTask at priority 1 and passes it to execute on
     * tracker.a(), skipping that call when a() is null.
     */
    fun reportEvent(action: String?) {
        val tracker = AdTracker.getInstance().listener
        if (tracker == null || AdTracker.getInstance().appContext == null) return
        if (!tracker.g()) return
        val task = TrackTask(this, action)
        task.priority = 1
        if (tracker.a() != null) {
            tracker.a()?.execute(task)
        }
    }

    /**
     * Creates one TrackEvent of type 5 per URL and runs each in its own TrackEventTask. A null or
     * empty list, a null tracker.a(), or any guard from reportEvent sends nothing.
     */
    fun reportUrls(view: String?, urlList: List<String>?, update: Boolean) {
        val tracker = AdTracker.getInstance().listener
        if (tracker == null || AdTracker.getInstance().appContext == null || tracker.a() == null) return
        if (!tracker.g()) return
        urlList?.let {
            if (it.isNotEmpty()) {
                for (url in it) {
                    // The random UUID part keeps ids distinct even when two URLs in the same loop
                    // share a millisecond.
                    val id = UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
                    val event = TrackEvent(5, id, update, url)
                    val r = TrackEventTask(this, event, view)
                    tracker.a()?.execute(r)
                }
            }
        }
    }

    /**
     * Needs first to hold the type String and second the list. A null in either throws
     * IllegalArgumentException with the matching message, and a value of another type fails at the
     * cast.
     */
    fun buildParams(): q4_2 {


        val type2 = first as String? ?: throw IllegalArgumentException("SKU type must be set")

        if (second as List<*>? == null) {
            throw IllegalArgumentException("SKU list must be set")
        }
        val sinfo = q4_2(3)
        sinfo.b = type2
        sinfo.c = second as List<String>?
        return sinfo


    }

    /**
     * Kind 7 copies the a and b fields of the p_2 into first and second.
     */
    constructor(p2: com.android.billingclient.api.p_2
    ) {
        this.kind = 7
        this.first = p2.a
        this.second = p2.b
    }

    companion object {
        @JvmStatic
        fun sizeKey(width: Int, height: Int, config: Bitmap.Config?): String {
            return StringBuilders.start("[", width, "x", height, "], ").append(config).toString()
        }
    }


    /**
     * Kind 5 only. Records eventName in first the first time it is seen, keeping insertion order,
     * and lazily creates its list in second. The returned list is the one stored in the map, so a
     * caller's additions persist, and a null eventName is stored like any other key.
     */
    @Synchronized
    fun entriesFor(eventName: String?): MutableList<Any> {
        if (!(first as MutableList<String?>).contains(eventName)) {
            (first as MutableList<String?>).add(eventName)
        }
        var eventList: MutableList<Any>? =
            (second as MutableMap<String?, MutableList<Any>?>)[eventName]
        if (eventList == null) {
            eventList = ArrayList()
            (second as MutableMap<String?, MutableList<Any>?>)[eventName] = eventList
        }
        return eventList
    }

    /**
     * Walks event names in the order entriesFor first saw them, skipping names with no list. It
     * adds each entry's resourceClass once, when the entry's dataClass is a supertype of dataClass
     * and its resourceClass a subtype of resourceClass. Being synchronized like entriesFor, it
     * reads the list and map consistently.
     */
    @Synchronized
    fun findResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any> {
        val foundSubscribers = ArrayList<Any>()
        for (eventName in (first as List<String>)) {
            val subscribers = (second as Map<String?, List<RegistryEntry>?>)[eventName] ?: continue

            for (subscription in subscribers) {
                if (subscription.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(subscription.resourceClass)
                    && !foundSubscribers.contains(subscription.resourceClass)
                ) {
                    foundSubscribers.add(subscription.resourceClass)
                }
            }
        }
        return foundSubscribers
    }

    /**
     * Kind 8 only. Runs every entry in first in ascending key order, then every entry in second,
     * each against the same k7_2 wrapper of event.
     */
    fun applyRules(scope: r_2, event: EventHolder) {
        val wrapped = k7_2(event)
        val entries1 = (first as TreeMap<Int, o_2>).keys
        for (intValue in entries1) {
            // The clone is taken before each entry runs, so the event's current value can be put
            // back afterwards.
            val snapshot = (event.current as com.google.android.gms.internal.measurement.c_2)
                .clone() as com.google.android.gms.internal.measurement.c_2
            val result = ((first
                    as TreeMap<Int, o_2>)[intValue])!!.b(
                scope,
                Collections.singletonList(wrapped)
            )
            // i is -1 when the result is not a g_2. With -1 or 2 the clone is restored and the
            // entry's changes to current are dropped; any other value, such as a g_2 mapping to 1,
            // keeps current as the entry left it.
            val i = if (result is g_2) l4_2.A(result.zze()) else -1
            if (i != 2 && i != -1) {
                continue
            }
            event.current = snapshot
        }
        // Entries in second run after all of first, and event.current is not restored for them.
        val entries2 = (second as TreeMap<Int, o_2>).keys
        for (intValue in entries2) {
            val result = (second as TreeMap<Int, o_2>).get(intValue)!!.b(
                scope, Collections.singletonList(wrapped)
            )
            if (result is g_2) {
                l4_2.A(result.zze())
            }
        }
    }


    /**
     * Only kinds 1, 4 and 11 have a custom form; kind 11 expects first to be a Class, and every
     * other kind falls back to the default toString.
     */
    override fun toString(): String {
        if (kind == 1
        ) {
            return "Bounds{lower=" + this.first + " upper=" + this.second + "}"
        }
        if (kind == 4) {
            return "AttributeStrategy:\n  " + this.second
        }
        return if (kind == 11) {
            "Factory[typeHierarchy=" + (first as Class<*>).name + ",adapter=" + this.second + "]"
        } else super.toString()
    }

    /**
     * Once done is set, later calls return early, so the listener hears at most one success per
     * RenderState. done is set after the listener returns, so a listener that throws leaves it
     * unset.
     */
    override fun onRendered(view: View, properties: RenderResult) {
        if (((first as RenderState).done as AtomicBoolean).get()) return
        val listener = (first as RenderState).listener as RenderListener?
        listener?.onRenderSuccess((second as RenderRequest).target, properties)
        ((first as RenderState).done as AtomicBoolean).getAndSet(true)
    }


    /**
     * Returns what second.f() yields, cast to Bitmap, or null when that is null.
     */
    override fun removeLast(): Bitmap? {
        return (second as q4_2).f() as Bitmap?
    }

    override fun logBitmap(bitmap: Bitmap): String {
        return sizeKey(
            bitmap.width,
            bitmap.height, bitmap.config)
    }


    override fun logBitmap(width: Int, height: Int, config: Bitmap.Config?): String {
        return sizeKey(width, height, config)
    }

    /**
     * Neither checks nor sets the done flag that onRendered uses.
     */
    override fun onFailed(i: Int) {
        val listener = (first as RenderState).listener as RenderListener?
        listener?.onRenderFail(i)
    }

    override fun put(bitmap: Bitmap) {
        val keyPool = first as KeyPool
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val bitmapConfig = bitmap.config
        // Reuses a queued key when there is one, otherwise create() makes one. The fields are then
        // overwritten with this bitmap's size and config.
        val pooled = (keyPool.keyPool as Queue<*>).poll() as Poolable?
        val key = (pooled ?: keyPool.create()) as Key
        key.width = bitmapWidth
        key.height = bitmapHeight
        key.config = bitmapConfig
        (second as q4_2).e(key, bitmap)
    }

    /**
     * Builds a lookup key the same way put does, filled with the requested size and config, and
     * returns the Bitmap from second.d, or null.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val keyPool = first as KeyPool
        val pooled = (keyPool.keyPool as Queue<*>).poll() as Poolable?
        val key = (pooled ?: keyPool.create()) as Key
        key.width = width
        key.height = height
        key.config = config
        return (second as q4_2).d(key) as Bitmap?
    }


    /**
     * Delegates the byte count to BitmapUtil.byteSize.
     */
    override fun getSize(result: Bitmap): Int {
        return BitmapUtil.byteSize(result)
    }

    /**
     * Passes only i, z and objectid on to second's x, with true as the first argument; view and
     * status are not used.
     */
    override fun c(
        view: String?,
        i: Int,
        z: Throwable?,
        objectid: ByteArray?,
        status: Map<*, *>?
    ) {
        (second as d3_2).x(true, i, z, objectid)
    }

    /**
     * o0 is cast to Boolean?, so a non-Boolean argument fails at the cast. The flag goes, together
     * with this holder and 8, into a new v_2 handed to first's e.g.
     */
    override fun then(o0: Any?): Task? {
        val flag = o0 as Boolean?
        return (first as l_2).e.g(v_2(this, 8, flag))
    }
}
