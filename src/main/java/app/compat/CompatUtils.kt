/*
 * Collects stand-alone helpers for Android views and I/O: resolving color lists and drawables from
 * styled attributes, drawing a laid-out text line chunk by chunk with optional justification,
 * reading a stream fully into one byte array, and finding a shared class loader. Drawable loading
 * first tries the themed inflater path and falls back to a resources-based loader on certain
 * errors. A missing class turns that first path off for good through the volatile flag. The class
 * loader and its thread are cached in top-level fields once found.
 */
package app.compat

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.TextPaint
import androidx.core.content.ContextCompat
import app.welvoro.TextLine
import app.network.task.PriorityThread
import app.resources.ResourceValues
import app.resources.ResourcesDrawableLoader
import com.google.firebase.FirebaseApp
import java.io.IOException
import java.util.ArrayDeque
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import rx.RxObserver
import search.DrawableInflater
import text.StringConcat
import view.ThemedContext

/**
 * Holds the loader found by getDynamiteClassLoader; once non-null, later calls return it without
 * searching threads.
 */
@JvmField
var cachedClassLoader: ClassLoader? = null

/**
 * Cleared by loadDrawable after a NoClassDefFoundError, so every later call goes straight to the
 * resources-based loader; volatile so other threads see the change.
 */
@Volatile
@JvmField
var vectorDrawablesEnabled: Boolean = true

/**
 * The thread whose context class loader is read; set once and reused, even when it could not be
 * started.
 */
@JvmField
var dynamiteThread: Thread? = null

fun defaultFirebaseApp(): FirebaseApp = FirebaseApp.getInstance()

/**
 * A scale of exactly 1.3 already counts as large.
 */
fun isLargeFontScale(context: Context): Boolean {
    val scale = context.resources.configuration.fontScale
    return scale >= 1.3f
}

/**
 * A non-zero resource id is resolved through ContextCompat first; the array's own value is used
 * when the attribute is absent, holds no resource id, or ContextCompat returns null.
 */
fun getColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ContextCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return typedArray.getColorStateList(index)
}

/**
 * Same order as getColorStateList: inflate by resource id through DrawableInflater first, else
 * read the drawable straight from the array.
 */
fun getDrawableFromArray(context: Context, typedArray: TypedArray, index: Int): Drawable? {
    if (typedArray.hasValue(index)) {
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = DrawableInflater.getDrawable(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return typedArray.getDrawable(index)
}

fun loadDrawable(inflaterContext: Context, baseContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    // The resources loader below is reached when vector loading is off, the class is missing, or
    // the resource is not found; an IllegalStateException is absorbed only when the two contexts
    // have different package names.
    try {
        if (vectorDrawablesEnabled) {
            return loadThemedDrawable(baseContext, resId, theme)
        }
    } catch (ignored: NoClassDefFoundError) {
        vectorDrawablesEnabled = false
    } catch (e: IllegalStateException) {
        if (inflaterContext.packageName != baseContext.packageName) {
            return ContextCompat.getDrawable(baseContext, resId)
        }
        throw e
    } catch (ignored: Resources.NotFoundException) {
    }

    // With no theme given, the base context's own theme is used.
    val resolvedTheme = theme ?: baseContext.theme
    val resources = baseContext.resources
    @Suppress("UNUSED_VARIABLE")
    val threadLocal = ResourceValues.threadLocalValue
    return ResourcesDrawableLoader.getDrawable(resources, resId, resolvedTheme)
}

/**
 * Off the main thread the observer first gets an empty disposable, since Rx requires onSubscribe
 * before onError, then the error; false lets the caller stop.
 */
fun checkMainThread(observer: RxObserver): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(io.reactivex.disposables.Disposables.fromRunnable(io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE))
        observer.onError(
            IllegalStateException(
                "Expected to be called on the main thread but was " + Thread.currentThread().name
            )
        )
        return false
    }
    return true
}

fun loadThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
    // A theme is applied by wrapping the context and copying the theme's resource configuration;
    // without one the plain context is used.
    val contextThemeWrapper = theme?.let { ThemedContext(context, theme).apply { applyOverrideConfiguration(theme.resources.configuration) } } ?: context
    return DrawableInflater.getDrawable(contextThemeWrapper, resId)
}

@Suppress("UNUSED_PARAMETER")
fun draw(canvas: Canvas, text: String, textLine: TextLine, width: Float, indent: Float, paint: TextPaint, justify: Boolean) {

    // A line without chunks draws nothing.
    if (textLine.text.isEmpty()) return

    val rtl = textLine.text.last().endsWithHyphen

    // extra width handed out to every space chunk when the line is justified
    val spaceDistance = if (!textLine.isHyphenate && justify) {
        val textLength = textLine.text.count { it.isSpace }
        // Example: width 300, contentWidth 270 and 3 space chunks give 10 extra per space; when
        // endsWithHyphen is set, com.google.firebase.b_2.a is subtracted from the width as well.
        if (rtl) {
            (width - com.google.firebase.b_2.a - textLine.contentWidth) / textLength
        } else {
            (width - textLine.contentWidth) / textLength
        }
    } else 0f

    var left = 0f

    // ascent() is negative, so its magnitude puts the baseline below the line's top (lineSpacing).
    val textY = textLine.lineSpacing + abs(paint.ascent())

    textLine.text.forEach { chunk ->

        if (chunk.hasIndent) {
            left += indent
        }

        canvas.drawText(chunk.text, 0, chunk.end, left, textY, paint)

        if (chunk.isSpace) {
            left += chunk.width + spaceDistance
        } else {
            left += chunk.width
        }
    }

    // The hyphen is drawn at the final running x, right after the last chunk.
    if (rtl) {
        canvas.drawText("-", left, textY, paint)
    }

}

/**
 * Joins the buffers queued by readAllBytes into one array of totalSize bytes. A first buffer of
 * exactly that size is returned as is; otherwise later buffers fill the rest in order, the last
 * one possibly only partly. Example: buffers of 128 and 512 with totalSize 300 give the first 128
 * bytes, then 172 from the second. An empty deque gives an empty array.
 */
fun drainBytes(deque: ArrayDeque<ByteArray>, totalSize: Int): ByteArray {
    val bytes = deque.firstOrNull() ?: return ByteArray(0)
    deque.removeFirst()
    val totalNumBytes = bytes.size
    if (totalNumBytes == totalSize) {
        return bytes
    }

    var bufIdx = totalNumBytes
    val remaining = totalSize - bufIdx
    // copyOf pads with zeros or truncates, so a first buffer longer than totalSize is cut and the
    // loop is skipped.
    val out = bytes.copyOf(totalSize)

    var remainingBytes = remaining
    while (remainingBytes > 0) {
        val cur = deque.first()
        deque.removeFirst()
        val copyBytes = min(remainingBytes, cur.size)
        cur.copyInto(out, bufIdx, startIndex = 0, endIndex = copyBytes)
        bufIdx += copyBytes
        remainingBytes -= copyBytes
    }

    return out
}

@Throws(IOException::class)
fun java.io.InputStream.readAllBytes(): ByteArray {
    // Reads until end of stream or MAX_BUFFER_SIZE bytes, filling each buffer fully before
    // allocating the next.
    val bufs = ArrayDeque<ByteArray>(20)

    // highestOneBit(0) is 0, so the starting capacity is max(128, 0) = 128.
    var capacity = min(8192, max(128, Integer.highestOneBit(0) * 2))
    var totalSize = 0L

    while (totalSize < MAX_BUFFER_SIZE) {
        // The last buffer is shrunk so the total never passes MAX_BUFFER_SIZE.
        val cur = ByteArray(min(capacity.toLong(), MAX_BUFFER_SIZE - totalSize).toInt())
        bufs.add(cur)
        var remaining = cur.size
        while (remaining > 0) {
            val n = read(cur, cur.size - remaining, remaining).toLong()
            // At end of stream only totalSize bytes are real, and drainBytes trims the partly
            // filled last buffer.
            if (n == -1L) {
                return drainBytes(bufs, totalSize.toInt())
            }
            remaining -= n.toInt()
            totalSize += n
        }

        // small buffers grow fourfold, larger ones double; saturated to the Int range
        val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
        // From 128 the sizes run 512, 2048, 8192, then double each time.
        capacity = when {
            grown > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
            grown < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }

    // With the limit reached, one more readable byte means the input exceeds a single array.
    if (read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }

    return drainBytes(bufs, MAX_BUFFER_SIZE.toInt())
}

/**
 * Maps 0 to 5 onto 1 to 6; any other index gives 1.
 */
fun lookupEnumValue(index: Int): Int {
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (value in values) {
        if (value - 1 == index) {
            return value
        }
    }
    return 1
}

@Synchronized
fun getDynamiteClassLoader(): ClassLoader? {
    if (cachedClassLoader == null) {
        if (dynamiteThread == null) {
            // Returns null without caching anything, so a later call tries again.
            val mainThreadThreadGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            dynamiteThread = synchronized(Void::class.java) {
                try {

                    var arrayOfGroups = arrayOfNulls<ThreadGroup>(mainThreadThreadGroup.activeGroupCount())

                    mainThreadThreadGroup.enumerate(arrayOfGroups)

                    val dynamiteThreadGroup = arrayOfGroups.find {
                        it!!.name == "dynamiteLoader"
                    } ?: ThreadGroup(mainThreadThreadGroup, "dynamiteLoader")

                    val dynamiteThreads = arrayOfNulls<Thread>(dynamiteThreadGroup.activeCount())
                    dynamiteThreadGroup.enumerate(dynamiteThreads)

                    dynamiteThreads.find {
                        it!!.name == "GmsDynamite"
                    } ?: PriorityThread(dynamiteThreadGroup).also {
                        // the new thread is kept even when it could not be started
                        try {
                            it.contextClassLoader = null
                            it.start()
                        } catch (e: SecurityException) {
                            e.message
                        }
                    }
                } catch (e: SecurityException) {
                    e.message
                    null
                }
            }
        }
        cachedClassLoader =
            dynamiteThread?.run {
                // Reads the loader under the thread's monitor; a SecurityException leaves the
                // cache null.
                synchronized(this) {
                    try {
                        dynamiteThread?.contextClassLoader
                    } catch (e: SecurityException) {
                        e.message
                        null
                    }

                }
            }
    }

    return cachedClassLoader
}

/**
 * Only the first size slots are checked; the message names the first null index.
 */
fun checkNoNulls(size: Int, array: Array<Any?>) {
    for (index in 0 until size) {
        if (array[index] == null) {
            throw NullPointerException(StringConcat.concat("at index ", index))
        }
    }
}

/**
 * Caps the total bytes readAllBytes collects and the size it hands to drainBytes.
 */
private const val MAX_BUFFER_SIZE: Long = 0x7ffffff7L

/** The helpers under the name their callers give them. */
object CompatUtils {
    @JvmStatic
    fun checkMainThread(observer: RxObserver): Boolean = app.compat.checkMainThread(observer)

    @JvmStatic
    fun drawLine(canvas: Canvas, text: String, textLine: TextLine, width: Float, indent: Float, paint: TextPaint, justify: Boolean) =
        draw(canvas, text, textLine, width, indent, paint, justify)
}
