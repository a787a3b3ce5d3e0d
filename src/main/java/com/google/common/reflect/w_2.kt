/*
 * Implements a multi-role object in which the kind code a_3 decides how the untyped fields b, c
 * and d are read and which branch equals, toString and hashCode take. The roles include a type
 * variable (name, declaring element, bounds), a two-tier event store, a Room work-tag query, a
 * ViewModel get-or-create lookup and an image reader over a file descriptor. Other roles are
 * builders that validate before creating BackendTarget or CrashSignal, and a linked name/value
 * string builder. Each method casts the fields to what its own role's constructor stored, so
 * calling it on an instance built for another role throws ClassCastException or
 * NullPointerException.
 */
package com.google.common.reflect

import adclient.ListenerWrapper
import adclient.RemoteClient
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.b1_2
import androidx.lifecycle.l1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.r1_2
import androidx.lifecycle.t1_2
import androidx.lifecycle.v1_2
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.a0_2
import androidx.work.impl.model.z_2
import codec.DataEncoder
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.kg0
import com.google.android.gms.internal.ads.v70
import com.google.common.collect.ImmutableList
import com.google.firebase.encoders.EncodingException
import com.evbetor.app.util.TypeChecks
import com.elritix.data.search.ValueHolder
import com.elritix.data.useraction.ImageTypeReader
import encoders.ObjectEncoder
import encoders.TypedObjectEncoder
import event.Event
import eventstore.EventCache
import eventstore.EventStore
import extrakeys.ExtraKeys
import extras.EmptyExtras
import extras.Extras
import extras.MutableExtras
import imageparser.HeaderParser
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.c0_2
import metrics.Metrics
import report.CrashSignal
import solver.SolverRow
import solver.SolverVariable
import strings.StringUtil
import tracker.Tracker
import transport.BackendTarget
import writer.ObjectWriter

// Shared holder: [a_3] tells which role the instance plays and what b, c and d hold.
open class w_2 : NestedScrollView.OnScrollChangeListener, z_2, EventStore, com.bumptech.glide.load.resource.bitmap.ImageReader, DataEncoder {

    /**
     * Set by every constructor: 10 for the three-argument form, 0 for type variables, 2, 3, 4, 7,
     * 11 and 13 for the other fixed roles, otherwise the value passed in. equals and hashCode only
     * special-case 0, and toString only 0, 2, 11 and 16.
     */
    @JvmField
    var a_3: Int = 0
    @JvmField
    var d: Any? = null
    @JvmField
    var b: Any? = null
    @JvmField
    var c: Any? = null

    constructor(d: Any?, b: Any?, c: Any?) {
        a_3 = 10
        this.d = d
        this.b = b
        this.c = c
    }

    constructor(b: Any?, c: Any?, d: Any?, kind: Int) {
        a_3 = kind
        this.b = b
        this.c = c
        this.d = d
    }

    /**
     * Kinds 8, 12 and 14 leave all fields null and kind 9 only gets a fresh object in b. Any other
     * kind becomes the event-store role: d is the queue of keys already handed out, b the primary
     * store and c the EventCache(0) tier.
     */
    constructor(kind: Int) {
        a_3 = kind
        when (kind) {
            8, 12, 14 -> {}
            9 -> b = Any()
            else -> {
                d = ConcurrentLinkedQueue<String?>()
                b = EventCache()
                c = EventCache(0)
            }
        }
    }

    constructor() : this(12)

    /**
     * b keeps a sentinel head and d always points at the tail, so p appends in constant time and
     * toString starts from head.next without printing the sentinel.
     */
    constructor(name: String?) {
        a_3 = 11
        val head = ValueHolder()
        b = head
        d = head
        c = name
    }

    /**
     * Both null checks run before any field is set. The descriptor is wrapped in a rewinder so
     * every read can start again from the beginning of the file.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>?, pool: com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool?) {
        a_3 = 7
        if (pool == null) throw NullPointerException("Argument must not be null")
        b = pool
        if (parsers == null) throw NullPointerException("Argument must not be null")
        c = parsers
        d = com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor)
    }

    /**
     * ImmutableList.copyOf takes a snapshot of the bounds, so later writes to the caller's array
     * cannot change equals.
     */
    constructor(
        declaredType: GenericDeclaration,
        name: String,
        bounds: Array<Type>
    ) {
        a_3 = 0
        y_2.b(bounds, "bound for type variable")
        b = declaredType
        c = name
        d = ImmutableList.copyOf(bounds)
    }

    final override fun equals(other: Any?): Boolean {
        return when (a_3) {
            0 -> {
                // When u_2.a is set, only proxies whose handler is an x_2 can be equal, and then
                // name, declaring element and bounds must all match. Otherwise any TypeVariable
                // with the same name and declaring element is equal, and bounds are ignored.
                if (u_2.a) {
                    if (other != null && Proxy.isProxyClass(other.javaClass) && Proxy.getInvocationHandler(other) is x_2) {
                        val that = (Proxy.getInvocationHandler(other) as x_2).a
                        ((c as String == that.c as String?)
                            && (b as GenericDeclaration == that.b as GenericDeclaration?)
                            && (d as ImmutableList<*> == that.d as ImmutableList<*>?))
                    } else
                        false
                } else {
                    if (other is TypeVariable<*>) {
                        (c as String == other.name) && (b as GenericDeclaration == other.genericDeclaration)
                    } else
                        false
                }
            }
            else -> super.equals(other)
        }
    }

    final override fun toString(): String {
        return when (a_3) {
            0 -> c as String
            11 -> {
                // Prints the builder's name followed by each holder as "name=value" or a bare
                // value; for example name "Foo" after p(1, "x") and p(null, null) gives "Foo{x=1,
                // null}".
                val result = StringBuilder(32).append(c as String?).append('{')

                var separator = ""
                var filter = (b as ValueHolder).next as ValueHolder?
                while (filter != null) {
                    val value = filter.value
                    result.append(separator)
                    if (filter.name != null) result.append(filter.name as String).append('=')
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the value in an outer array makes deepToString render nested
                        // contents. Its outer brackets are then cut off, so intArrayOf(1, 2) gives
                        // "[[1, 2]]" trimmed to "[1, 2]".
                        val deepToString =
                            Arrays.deepToString(arrayOf(value))
                        result.append(deepToString, 1, deepToString.length - 1)
                    } else {
                        result.append(value)
                    }

                    separator = ", "
                    filter = filter.next as ValueHolder?
                }
                result.append('}').toString()
            }
            16 -> "Factory[type=${(c as Class<*>).name}+${(b as Class<*>).name},adapter=${d as androidx.databinding.d_2?}]"
            // Writes the first nine entries of values when b holds a SolverRow, e.g. "[ 0.0 … 0.0
            // ] row"; with b null the result is "[ ] null".
            2 -> {
                var builder = "[ "
                val dst: SolverRow? = b as SolverRow?
                if (dst != null) for (i in 0..8) builder = "$builder${dst.values[i]} "
                "$builder] $dst"
            }
            else -> super.toString()
        }
    }

    final override fun hashCode(): Int {
        return when (a_3) {
            // Bounds are left out of the hash, which keeps it consistent with both equals
            // branches, since each of them requires equal name and declaring element.
            0 -> (b as GenericDeclaration).hashCode() xor (c as String).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * b keeps the database that l queries; c and d are built from this instance and the same
     * database.
     */
    constructor(app: RoomDatabase) {
        a_3 = 4
        b = app
        c = androidx.work.impl.model.b_2(this, app, 6)
        d = a0_2(this, app, 0)
    }

    /**
     * Acknowledging events removes their keys from the handed-out queue, so a later call to b no
     * longer filters them out of cached results. Both tiers are then told about the same events.
     */
    @Synchronized
    final override fun e(i: Int, events: List<*>) {
        val iterator = events.iterator() as Iterator<Event>
        while (iterator.hasNext()) {
            val state = iterator.next()
            (d as Queue<String?>).remove(state.key())
        }

        (b as EventStore?)?.e(i, events)

        (c as EventCache?)?.e(i, events)
    }

    /**
     * Returns the distinct tags for one work id, keeping null tags as null entries; the list is
     * pre-sized to the cursor's row count.
     */
    fun l(s: String?): ArrayList<String?> {
        val acquire = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?",
            1
        )

        // The parameter index is 1-based; a null id and a non-null id are bound through different
        // calls.
        if (s == null)
            acquire.n0(1)
        else
            acquire.i(1, s)

        (b as RoomDatabase).assertNotSuspendingTransaction()
        val query = c0_2.v(b as RoomDatabase, acquire, false)
        try {
            val list = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                list.add(if (query.isNull(0)) null else query.getString(0))
            }
            return list
        } finally {
            query.close()
            acquire.b()
        }
    }

    constructor(b: v1_2, c: r1_2, d: Extras) {
        a_3 = 3
        this.b = b
        this.c = c
        this.d = d
    }

    /**
     * Fetches from the primary tier first and merges in cache results only for types 1 and 2. For
     * example, primary returns A and B, cache returns B', C and D, and D is in the pending queue:
     * the map keeps B' and C, then A and B overwrite, giving A, B and C, with B taken from the
     * primary.
     */
    @Synchronized
    final override fun b(i: Int, list: ArrayList<*>?): List<*> {
        var firstLevel = (b as EventStore).b(i, list) as MutableList<Event>?
        if (!(firstLevel == null || firstLevel.size == 0)) {
            c0_2.c()
            if (i == 1 || i == 2) {

                val others = (c as EventCache).query(firstLevel[0], firstLevel.size) as List<Event>?
                if (!(others == null || others.size == 0)) {
                    c0_2.c()
                    val hashMap = HashMap<String?, Event>()
                    for (state in others) {
                        hashMap[state.key()] = state
                    }
                    // A snapshot of the concurrent queue is taken so that offers made by other
                    // threads during the scan cannot disturb iteration.
                    val pending = ArrayList(d as Queue<String?>)
                    for (state in others) {
                        for (id in pending) {
                            if (TextUtils.equals(state.key(), id)) {
                                c0_2.c()
                                hashMap.remove(state.key())
                                break
                            }
                        }
                    }
                    for (state in firstLevel) {
                        hashMap[state.key()] = state
                    }
                    firstLevel.clear()
                    // The merged list follows HashMap iteration order, not the order either tier
                    // returned.
                    for (k in hashMap.keys) {
                        firstLevel.add(hashMap[k]!!)
                    }
                }
            }
        } else {
            // With nothing from the primary, the pending keys plus the caller's list are passed to
            // the cache, and any returned event whose key is in that combined list is dropped
            // afterwards.
            val list1 = ArrayList(d as Queue<String?>)
            if (list != null && !list.isEmpty()) list1.addAll(list as Collection<String?>)
            val list2 = (c as EventCache).b(i, list1) as MutableList<Event>?
            firstLevel = list2
            if (!(list2 == null || list2.size == 0)) {
                val hashMap = HashMap<String?, Event>()
                for (state in list2) {
                    hashMap[state.key()] = state
                }

                c0_2.c()
                if (list1.size != 0) {
                    for (key in list1) {
                        if (hashMap[key] != null) {
                            c0_2.c()
                            hashMap.remove(key)
                        }
                    }
                }
                list2.clear()
                for (k in hashMap.keys) {
                    list2.add(hashMap[k]!!)
                }
            }
        }

        return if (firstLevel == null || firstLevel.isEmpty())
            ArrayList<Event>()
        else {
            // Every returned key is queued as handed out; it stays excluded from later cache
            // merges until e removes it.
            for (state in firstLevel)
            {
                (d as Queue<String?>).offer(state.key())
            }
            firstLevel
        }
    }

    /**
     * Reuses the ViewModel stored under key when it matches modelClass. Function types are checked
     * by arity, and primitive classes are boxed first, because Class.isInstance is always false
     * for primitives.
     */
    fun m(modelClass: kotlin.reflect.c_2, key: String): ViewModel {
        val store = b as v1_2
        var defaultStore = store.a[key] as ViewModel?

        val reference = modelClass as kotlin.jvm.internal.j_2
        var objClass: Class<*> = reference.a
        val arity = (kotlin.jvm.internal.j_2.c as Map<*, *>)[objClass] as Int?
        val isInstance = if (arity != null) {
            TypeChecks.isFunctionOfArity(arity, defaultStore)
        } else {
            if (objClass.isPrimitive) objClass =
                kotlin.reflect.w_2.h(kotlin.jvm.internal.p_2.a(objClass))
            objClass.isInstance(defaultStore)
        }

        // On reuse with a t1_2 factory, the existing model is passed to b1_2.a together with the
        // factory's e and d, but only when d is non-null.
        if (isInstance) {
            val factory = c as r1_2
            if (factory is t1_2) {
                val gVar = factory as l1_2
                val viewModel = defaultStore!!
                val lifecycle = gVar.d
                if (lifecycle != null) b1_2.a(viewModel, gVar.e!!, lifecycle)
            }
            return defaultStore as ViewModel
        }

        val mutableCreation = MutableExtras(d as Extras)
        mutableCreation.set(ExtraKeys.VIEW_MODEL_KEY, key)

        // Only an Error from creation triggers a second attempt with empty extras; an Exception
        // propagates to the caller.
        defaultStore = try {
            (c as r1_2).c(modelClass, mutableCreation)
        } catch (error: Error) {
            (c as r1_2).c(modelClass, EmptyExtras.INSTANCE)
        }

        val store2 = b as v1_2
        // Storing replaces any earlier model under the same key, and that earlier model then has
        // b() called on it.
        val store3 = store2.a.put(key, defaultStore as ViewModel) as ViewModel?
        if (store3 != null) {
            store3.b()
        }
        return defaultStore
    }

    /**
     * Encoders are looked up by the value's exact runtime class, so a subclass without its own
     * entry throws EncodingException. A null value writes nothing.
     */
    @Throws(IOException::class)
    fun i(value: Any?, stream: ByteArrayOutputStream) {

        val objectWriter = ObjectWriter(
            stream,
            b as Map<Class<*>, ObjectEncoder<*>>,
            c as Map<Class<*>, *>,
            d as TypedObjectEncoder
        )
        value?.let {
            val serializer = (b as Map<*, *>)[it.javaClass] as TypedObjectEncoder?

            if (serializer != null) {
                @Suppress("UNCHECKED_CAST")
                (serializer as ObjectEncoder<Any>).encode(it, objectWriter)

            } else
                throw EncodingException("No encoder for ${it.javaClass}")
        }

    }

    /**
     * Passes the scrolled view and the two views held in b and c to k_2.b.
     */
    final override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        androidx.appcompat.app.k_2.b(view, b as View, c as View)
    }

    @Synchronized
    final override fun a(type: Event?, schema: Int) {
        // Schema 5 goes only to the cache tier. Other schemas reach the primary store only while
        // the tracker policy is enabled for its config, and the cache always receives them.
        if (schema != 5)
            if (Tracker.getInstance().policy.isEnabled(Tracker.getInstance().config))
                (b as EventStore?)?.a(type, schema)
        (c as EventCache?)?.a(type, schema)
    }

    constructor(k: SolverVariable?, h2x: SolverVariable?) {
        a_3 = 2
        d = k
        c = h2x
    }

    /**
     * The primary store wins. The cache is asked only for types 1 and 2 after the primary has
     * returned false, and each successful path passes its own counter to n_2.b.
     */
    @Synchronized
    final override fun a(i: Int, flag: Boolean): Boolean {
        if ((b as EventStore).a(i, flag)) {
            c0_2.l()
            kotlin.jvm.internal.n_2.b(Metrics.counters.primaryCount, 1)
            return true
        }
        if (i == 1 || i == 2) {
            if ((c as EventCache).a(i, flag)) {
                c0_2.l()
                kotlin.jvm.internal.n_2.b(Metrics.counters.cacheCount, 1)
                return true
            }
        }
        return false
    }

    constructor(callback: androidx.work.impl.model.e_2, id: Int): this(callback) {
        a_3 = 13
    }

    /**
     * A non-zero resource id means the named string resource exists: c gets a fixed label and b
     * gets that string. Otherwise, if the bundled notices asset opens, c gets a second label and b
     * stays null; an IOException means the asset is absent and both fields end up null.
     */
    constructor(callback: androidx.work.impl.model.e_2) {
        a_3 = 13
        d = callback
        val id = com.google.firebase.crashlytics.internal.common.f_2.d(callback.b as Context, "com.google.firebase.crashlytics.unity_version", "string")
        if (id != 0) {
            c = "Unity"
            b = (callback.b as Context).resources.getString(id)
            return
        }
        if ((callback.b as Context).assets != null) {
            try {
                val stream = (callback.b as Context).assets.open("flutter_assets/NOTICES.Z")
                stream?.close()
                c = "Flutter"
                b = null
                return
            } catch (unused: IOException) {
            }
        }
        c = null
        b = null
    }

    /**
     * Gathers every missing required field before failing, so with both unset the message is
     * "Missing required properties: backendName priority". b is optional.
     */
    fun f(): BackendTarget {
        var str: String = if (c == null) " backendName" else ""
        if (d == null) {
            str += " priority"
        }
        if (str.isEmpty()) {
            return BackendTarget(c as String, b as ByteArray?, d as Priority)
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Works like f but with three required fields; with only the name unset the message ends in "
     * name". The stored address must be a Long.
     */
    fun g(): CrashSignal {
        var str: String = if (c == null) " name" else ""
        if (b == null) {
            str += " code"
        }
        if (d == null) {
            str = StringUtil.concat(str, " address")
        }
        if (str.isEmpty()) {
            return CrashSignal(c as String, b as String, d as Long)
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    final override fun stopGrowingBuffers() {}

    /**
     * Rewinding before each decode undoes any position change left by earlier header reads on the
     * same descriptor.
     */
    final override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFileDescriptor(
            (d as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor,
            null,
            options
        )
    }

    /**
     * Parsers are tried in list order and the first result other than -1 is returned; -1 means no
     * parser could read an orientation.
     */
    @Throws(IOException::class)
    final override fun getImageOrientation(): Int {
        val parsers = c as List<*>
        val reader = androidx.work.impl.model.c_2(
            d as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder,
            b as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        )
        for (parser in parsers) {
            val orientation = reader.h(parser as HeaderParser)
            if (orientation != -1) {
                return orientation
            }
        }
        return -1
    }

    /**
     * Setter used before f; a null name fails at once, so f cannot report it as missing.
     */
    fun n(name: String?) {
        c = name ?: throw NullPointerException("Null backendName")
    }

    fun o(priority: Priority?) {
        d = priority ?: throw NullPointerException("Null priority")
    }

    /**
     * Appends a holder after the current tail and makes it the new tail; the first append links it
     * to the sentinel head.
     */
    fun p(value: Any?, name: String?) {
        val holder = ValueHolder()
        (d as ValueHolder).next = holder
        d = holder
        holder.value = value
        holder.name = name
    }

    /**
     * b must already hold a lock object. A listener stored in d before the client arrives is
     * registered on the client as soon as q supplies one, and the nested lock on the same monitor
     * is reentrant.
     */
    fun q(client: RemoteClient?) {
        synchronized(b!!) {
            c = client
            val listener = d as v70?
            if (listener != null) {
                synchronized(b!!) {
                    d = listener
                    val current = c as RemoteClient?
                    if (current != null) {
                        try {
                            // A RemoteException from registering is caught and not rethrown, so
                            // the client stays stored even when registration fails.
                            current.setListener(ListenerWrapper(listener))
                        } catch (e: RemoteException) {
                            val ads: kg0 = eq.a
                        }
                    }
                }
            }
        }
    }

    /**
     * Same order as getImageOrientation: the first parser reporting a type other than UNKNOWN
     * decides the result, and UNKNOWN is returned if none does.
     */
    @Throws(IOException::class)
    final override fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = c as List<*>
        val reader = ImageTypeReader(
            d as com.bumptech.glide.load.data.ParcelFileDescriptorRewinder,
            b as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        )
        for (parser in parsers) {
            val type = reader.getType(parser as HeaderParser)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }
}
