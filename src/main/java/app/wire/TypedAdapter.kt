/*
 * Implements a range of callback, converter and codec interfaces in one class, and which behavior
 * is used depends on the constructor that built it. Each constructor sets a kind code and a
 * delegate. Most methods cast delegate to the one type they need, so calling a method on an
 * instance built for another role throws ClassCastException. The encoding methods form a
 * tag-length-value writer over an OutputStream delegate. writeTag, writeLength and
 * writeLengthDelimited emit header bytes, while writeTo, writeNested and the SubWriter factories
 * let Encodable and Primitive values write themselves into the same stream.
 */
package app.wire

import android.content.ClipDescription
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.p3_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.h1_2
import androidx.core.view.WindowInsetsCompat as r2_2
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.k_2
import app.binding.AdapterBinding
import app.cache.CacheManager
import app.client.ServiceClient
import app.codec.Encodable
import app.codec.NestedWriter
import app.codec.Primitive
import app.codec.SubWriter
import app.config.ConfigRegistry
import app.content.PlatformContentInfo
import app.filter.ItemFilter
import app.font.TypefaceCallback
import app.overlay.OverlayState
import app.provide.ValueProvider
import app.style.EntryReader
import app.style.entry.StyleEntry
import app.target.Target
import app.view.ViewCommand
import com.bumptech.glide.load.data.DataRewinder
import com.facebook.appevents.cloudbridge.d_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.ads.dd_2
import com.google.android.gms.internal.ads.gs0
import com.google.android.gms.internal.ads.id_2
import com.google.android.gms.internal.play_billing.b0_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.elritix.data.audio.cache.AudioCacheClient
import com.elritix.data.search.database.AppDataBase
import app.book.dao.DataHolder
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Objects
import java.util.Optional
import java.util.WeakHashMap
import okhttp3.ResponseBody as k0_2
import retrofit2.Converter
import tasks.Continuation
import tasks.SuccessContinuation
import tasks.Task

/**
 * Only removeCachedItem reads kind. delegate holds the object for this instance's role, and the
 * secondary constructors or validateProductList may replace it after the primary constructor has
 * run.
 */
open class TypedAdapter(
    var delegate: Any?, val kind: Int) : EntryReader, ViewCommand, DataRewinder<Any?>, ItemFilter,
    Continuation, OnApplyWindowInsetsListener,
    TypefaceCallback, ValueProvider, SuccessContinuation,
    Converter<Any?, Any?> {
    constructor(ignored: Any?) : this(null, 7) {
    }

    constructor(listOfCapacity: Int) : this(ArrayList<Any>(2), 25) {
    }

    constructor(context: Context) : this(null, 23) {
        // The database file name is the package name followed by ".search.db", so package
        // com.example gives com.example.search.db. The built object replaces the null delegate.
        val builder = d_2.d(
            context, "${context.packageName}.search.db",
            AppDataBase::class.java

        )
        builder.fallbackToDestructiveMigration()
        delegate = builder.build()
    }


    constructor(behavior: SwipeDismissBehavior<*>) : this(null, 17) {

        // Clamping to [0, 1] leaves both constants unchanged, so the fade starts at 0.1 and ends
        // at 0.6 of the swipe distance.
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f))
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f))
        // Direction 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
        behavior.setSwipeDirection(0)
    }

    constructor(kind: Int, count: Int) : this(null, kind) {
        // Kind 9 gets an ArrayDeque. Every other kind passed here gets a WeakHashMap, whose keys
        // do not keep their entries alive.
        delegate = if (kind == 9) {
            ArrayDeque<Any>()
        } else {
            WeakHashMap<Any, Any>()
        }

    }

    override fun then(input: Any?): Task {

        return b0_2.w(true)
    }

    override fun convert(response:Any?): Any? {
        val okHttpResponse = response as k0_2
        // If the wrapped converter returns null, Optional.ofNullable turns it into
        // Optional.empty() instead of null. An argument that is not a ResponseBody throws
        // ClassCastException at the cast above.
        return Optional.ofNullable(
            (delegate as Converter<Any?, Any?>).convert(
                okHttpResponse

            )
        )
    }

    override fun apply(typeface: Typeface) {
        val textHelper = delegate as com.google.android.material.internal.b_2
        // i(false) is called only when m returns true for this typeface.
        if (textHelper.m(typeface)) {
            textHelper.i(false)
        }
    }


    override fun readFlag(input: Any?): Boolean {
        return (input as StyleEntry).flag
    }

    override fun readValue(input: Any?): Int {
        val entry =  (input as StyleEntry)
        return entry.value
    }
    override fun cleanup() {

    }
    override fun perform(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val pagerHolder = delegate as k_2
        // The target is the page before the current one. Nothing moves unless user input is enabled, yet
        // true is returned either way.
        val target = viewPager2.currentItem - 1
        val pager = pagerHolder.e
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(target, true)
        }

        return true
    }

    override fun onApplyWindowInsets(view: View, insets: r2_2): r2_2 {
        val appBar = delegate as AppBarLayout
        val viewTags = h1_2.a
        // When the app bar does not fit system windows, the stored value becomes null whatever
        // insets arrive.
        val applied: r2_2? = if (appBar.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // The redraw and relayout below run only when the stored insets actually change, so
        // repeated dispatches of equal insets cost nothing.
        if (!Objects.equals(appBar.lastInsets, applied)) {
            appBar.lastInsets = applied
            // Drawing stays enabled only when a status-bar foreground exists and the top inset is
            // positive, for example a drawable with topInset 24. A null foreground or a zero inset
            // sets willNotDraw.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        // The incoming insets are returned unchanged, so this listener never consumes them.
        return insets
    }

    override fun test(returnedObject: Any?): Boolean {
        val otherObject = returnedObject as String
        // Every string is rejected. A non-String input throws ClassCastException at the cast.
        return false
    }

    @Throws(IOException::class)
    open fun writeTo(body: Encodable?) {
        // A null body fails with an IOException before anything reaches the stream.
        if (body == null) {
            throw IOException("null object detected")
        }
        // The body's primitive writes itself back through this adapter's methods, so delegate must
        // be an OutputStream here.
        body.toPrimitive().encodeTo(this)
    }
    open fun newCodedWriter(): SubWriter {
        // Both factories wrap the same delegate stream, so their bytes interleave with bytes
        // written directly here. They differ only in the mode argument, 0 or 1.
        return SubWriter(delegate as OutputStream, 0)
    }
    open fun newLenientCodedWriter(): SubWriter {
        return SubWriter(delegate as OutputStream, 1)
    }
    @Throws(IOException::class)
    open fun writeByte(i: Int) {
        (delegate as OutputStream).write(i)
    }
    override fun then(task: Task): Any? {
        val appSetClient = delegate as com.google.android.gms.internal.appset.h_2
        var result: Task = task
        // Successful tasks, canceled tasks and failures that are not an ApiException pass through
        // unchanged.
        if (!task.isSuccessful && !task.isCanceled) {
            val th = task.exception
            if (th is ApiException) {
                val statusCode: Int = th.statusCode
                // These four status codes replace the failure with the task returned by
                // appSetClient.b.a().
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    result = appSetClient.b.a()
                } else {
                    // Status codes 43000 and 15 each get a new failed task carrying a fixed
                    // message. Any other status code keeps the original failed task.
                    if (statusCode == 43000) {
                        result =
                            b0_2.v(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    } else if (statusCode == 15) {
                        result =
                            b0_2.v(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                }
            }
        }
        return result
    }
    @Throws(IOException::class)
    fun writeLength(i: Int) {
        // In the short form, a length up to 127 takes one byte, so 5 becomes 0x05.
        if (i <= 127) {
            writeByte(i.toByte().toInt())
        } else {
            var tmp = i
            var numBytes = 0
            // Counts the significant bytes of the length. For example, 300 (0x012C) needs 2.
            while (tmp != 0) {
                tmp = tmp ushr 8
                numBytes++
            }
            // The long-form header sets bit 0x80 and carries the byte count, and the bytes follow
            // most significant first. So 300 becomes 0x82 0x01 0x2C.
            writeByte((numBytes or 0x80).toByte().toInt())
            var shiftCount = (numBytes - 1) * 8
            while (shiftCount >= 0) {
                writeByte((i shr shiftCount).toByte().toInt())
                shiftCount -= 8
            }
        }
    }

    @Throws(IOException::class)
    fun writeLengthDelimited(tag: Int, content: ByteArray) {
        // The tag byte is written exactly as given, so it must already hold its class and form
        // bits. The length header and the raw content follow.
        writeByte(tag)
        writeLength(content.size)
        (delegate as OutputStream).write(content)
    }
    @Throws(IOException::class)
    fun writeNested(content: Primitive) {
        // The nested writer shares the delegate stream. nested is set before encodeTo, so the flag
        // is in place before any content is written.
        val writer = NestedWriter(delegate as OutputStream, 26)
        writer.nested = true
        content.encodeTo(writer)
    }
    @Throws(IOException::class)
    fun writeTag(flags: Int, tagNumber: Int) {
        // Tag numbers 0 to 30 fit in the low five bits next to the flags. A value of 31 in those
        // bits means the number follows in later bytes.
        if (tagNumber < 31) {
            writeByte(flags or tagNumber)
        } else {
            writeByte(flags or 31)
            if (tagNumber < 128) {
                writeByte(tagNumber)
            } else {
                // Base-128 encoding, most significant group first; all but the last byte carry the 0x80 flag.
                val buffer = ByteArray(5)
                // Five bytes at seven bits each hold any non-negative Int. shift ends at the first
                // index in use.
                var shift = 4
                // For tag 200, buffer[4] becomes 0x48. Then temp 1 puts 0x81 in buffer[3], so 0x81
                // 0x48 is written.
                buffer[4] = ((tagNumber and 127).toByte())
                var temp = tagNumber
                do {
                    temp = temp shr 7
                    shift -= 1
                    buffer[shift] = (((temp and 127) or 128).toByte())
                } while (temp > 127)
                (delegate as OutputStream).write(buffer, shift, 5 - shift)
            }
        }
    }
    fun handleOverlayEvent(event: gs0) {
        val overlay = delegate as OverlayState
        val sessionKey = event.b
        // The session key is taken from the event only when it is non-empty and the z9 flag reads
        // false. Otherwise the previous key stays.
        if (!TextUtils.isEmpty(sessionKey)) {
            val flag: dd_2 = id_2.z9
            if (!(ConfigRegistry.instance.flags.read(flag) as Boolean)) {
                overlay.sessionKey = sessionKey
            }
        }

        // Each handled code reports one event name with its own parameter map. Codes not listed
        // change nothing beyond the session key step above.
        when (event.a) {
            8152 -> {
                overlay.report("onLMDOverlayOpened", HashMap<String, String>())
            }
            8153 -> {
                overlay.report("onLMDOverlayClicked", HashMap<String, String>())
            }
            8155 -> {
                overlay.report("onLMDOverlayClose", HashMap<String, String>())
            }
            8160, 8161, 8162 -> {
                val params = HashMap<String, String>()
                // The failing code becomes the "error" parameter, so code 8161 is reported as
                // error "8161".
                params["error"] = "${event.a}"
                overlay.report(
                    "onLMDOverlayFailedToOpen", params
                )
            }
            8157 -> {
                // This runs after the session key update, so a key taken from this same event is
                // cleared as well.
                overlay.sessionKey = null
                overlay.payload = null
                overlay.active = false
            }
            else -> {
            }
        }
    }
    constructor(client: ServiceClient) : this(client, 24)
    constructor(cacheClient: AudioCacheClient):this(cacheClient, 22)
    fun removeCachedItem(bookId: Long, key: String) {
        // Both branches remove through the same CacheManager singleton. The casts only check
        // delegate's type and throw ClassCastException on a mismatch before anything is removed.
        when (kind) {
            22 -> {
                delegate as AudioCacheClient
                CacheManager.getInstance().remove(bookId, key)
            }
            else -> {
                delegate as CacheManager
                CacheManager.getInstance().remove(bookId, key)
            }
        }
    }
    fun validateProductList(productList: List<*>?) {
        // A null list and an empty list fail in the same way, before any item is inspected.
        if (productList == null || productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        val productTypes: HashSet<String> = HashSet<String>()

        for (product in productList as List<com.android.billingclient.api.q_2>) {
            // Items whose b is "play_pass_subs" never count toward the type check. So b values
            // subs, play_pass_subs, subs pass, while inapp, subs fail the require below.
            if ("play_pass_subs".equals(product.b)) {
                continue
            }
            productTypes.add(product.b)
        }

        // Ensure that product is of the same type for all items.
        require(productTypes.size <= 1) {
            (
                    "All products should be of the same product type."
                    )
        }

        // delegate is replaced only after validation passes, so a failed call leaves the previous
        // delegate in place.
        this.delegate = zzai.zzj(productList)
    }
    /**
     * Resets the buffer's position to 0 and returns the same buffer, so each reader starts from
     * the first byte.
     */
    override fun rewindAndGet(): Any? {
        (delegate as ByteBuffer as Buffer).position(0)
        return delegate as ByteBuffer
    }

    override fun provide(): Any? {
        // A null result from the wrapped provider throws NullPointerException instead of being
        // returned.
        val manager = (delegate as ValueProvider).provide() as com.google.android.play.core.appupdate.e_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return manager
    }

    constructor(userMetadata: p3_2) : this(userMetadata, 19)

    constructor() : this(null, 10) {
        // The binding receives this instance after the primary constructor has finished, so it is
        // fully initialized at that point.
        delegate = AdapterBinding(this)
    }

    /**
     * The target is held weakly, so this adapter does not keep it from being collected.
     */
    constructor(target: Target) : this(
        WeakReference(target), 8
    )




    /**
     * On API level 25 and above the delegate is a PlatformContentInfo. Below that it is a
     * DataHolder built from the same three values.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(uri, description, linkUri)
        } else {
            DataHolder(uri, description, linkUri)
        },
        3
    )


}
