/*
 * Top-level helpers for client-info and Base64 encoding, file creation and copying, permission and
 * app-op checks, a WorkManager trigger limit, trace detection, signature hashing, network state
 * and ConstraintLayout widget grouping. They share nothing except the private variables at the
 * end. Those variables hold the token and code read by encodedClientInfo and the reflection cache
 * filled by isTraceEnabled. Several helpers turn failures into an empty string, false, null or a
 * status code. checkContentUriWorkerLimit, isTraceEnabled and base64Decode can still throw.
 */
@file:JvmName("d_2")

package com.bumptech.glide

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.StrictMode
import android.os.Trace
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.analyzer.q_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.y_2

import app.core.Helpers
import app.tasks.AppOpsApi29
import app.tasks.AppOpsCompat

import com.elritix.data.CoreStore

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.c0_2
import kotlinx.coroutines.g0_2

import org.json.JSONObject

/**
 * True only when the locale's layout direction is right-to-left and the application also declares
 * RTL support in its flags; a null context gives false.
 */
val Context?.isRtlLocale: Boolean
    get() = this != null && TextUtils.getLayoutDirectionFromLocale(this.resources.configuration.locale) ==
            View.LAYOUT_DIRECTION_RTL && (this.applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL

/**
 * Returns the client info (os, version, token and code) as Base64 encoded JSON.
 */
fun encodedClientInfo(): String {
    // Stays empty if anything below throws, so callers get an empty string rather than an
    // exception.
    var result = ""
    try {
        val json = JSONObject()
        json.put("os", "Android")
        json.put("version", "1.0.0.1-rc.1")
        // tokenId starts as an empty string, so the fallback branch runs until something stores a
        // non-empty token.
        val token = tokenId
        if (token != null && token.length > 0) {
            json.put("token_id", token)
        } else {
            try {
                // Any failure of this call still leaves a token_id key, set to an empty string.
                json.put("token_id", com.pgl.ssdk.ces.a.meta(303, appContext, null))
            } catch (e: Throwable) {
                json.put("token_id", "")
            }
        }
        json.put("code", resultCode)
        // Uses standard Base64 without line breaks, not the URL-safe alphabet that base64Encode
        // and base64Decode use.
        result = Base64.encodeToString(json.toString().toByteArray(), Base64.NO_WRAP)
    } catch (e: Throwable) {
    }
    return result
}

/**
 * Returns the Base64 decoded [String] of [s].
 */
fun base64Decode(s: String?) =
    if (TextUtils.isEmpty(s)) "" else String(Base64.decode(s, Base64.URL_SAFE or Base64.NO_WRAP))

/**
 * A regular file already at path is deleted so the directory can be made there. The returned child
 * File is not created on disk.
 */
fun ensureFile(path: String, name: String): File {
    val file = File(path)
    if (file.isFile) {
        file.delete()
    }
    if (!file.exists()) {
        file.mkdirs()
    }
    return File(file, name)
}

/**
 * Returns the URL safe Base64 encoding of [s].
 */
fun base64Encode(s: String?): String =
    if (TextUtils.isEmpty(s)) "" else Base64.encodeToString(s!!.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

/**
 * Same directory preparation as ensureFile, but the child name is name joined with ".temp" by
 * Helpers.concat.
 */
fun ensureTempFile(path: String, name: String): File {
    val file = File(path)
    if (file.isFile) {
        file.delete()
    }
    if (!file.exists()) {
        file.mkdirs()
    }
    return File(file, Helpers.concat(name, ".temp"))
}

/**
 * Throws if enqueuing [continuation] would exceed the configured limit of workers
 * with content uri triggers.
 */
fun checkContentUriWorkerLimit(
    workDatabase: WorkDatabase,
    configuration: androidx.work.a,
    continuation: y_2
) {
    // Walks the continuation and all its ancestors depth-first, using this list as a stack.
    val toVisit = mutableListOf(continuation)
    var alreadyEnqueuedCount = 0
    var count = 0
    while (toVisit.isNotEmpty()) {
        // The parent continuations are pushed too, so their workers are counted as well.
        val current = toVisit.removeLast()
        // Counts the work items in this continuation whose nested trigger collection is non-empty.
        count += current.h.count { it.b.j.h.isNotEmpty() }
        current.parents?.let { toVisit.addAll(it) }
    }
    // Nothing in the operation uses content URI triggers, so the database is not queried.
    if (count == 0) {
        return
    }
    val workSpecDao = workDatabase.w()
    val query = androidx.room.RoomSQLiteQuery.acquire(
        "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
        0
    )
    val database = workSpecDao.a
    database.assertNotSuspendingTransaction()
    // Cursor and query are both released in the finally block, even if reading the count throws.
    val cursor = c0_2.v(database, query, false)
    try {
        if (cursor.moveToFirst()) {
            alreadyEnqueuedCount = cursor.getInt(0)
        }
    } finally {
        cursor.close()
        query.b()
    }
    val limit = configuration.h
    // Example: with a limit of 8 and 6 already enqueued, adding 2 gives 8 and passes, while adding
    // 3 gives 9 and throws.
    if (alreadyEnqueuedCount + count > limit) {
        throw IllegalArgumentException(
            "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: $limit;\nalready enqueued count: $alreadyEnqueuedCount;\ncurrent enqueue operation count: $count.\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
        )
    }
}

/**
 * Checks [permission] and its app op for this process.
 * Returns 0 if granted, -1 if denied and -2 if the app op is not allowed.
 */
fun checkPermission(context: Context, permission: String): Int {
    val myPid = android.os.Process.myPid()
    val myUid = android.os.Process.myUid()
    var packageName: String? = context.packageName
    // A result of -1 skips the app-op check entirely and returns -1.
    val checkPermission = context.checkPermission(permission, myPid, myUid)
    var result = -1
    if (checkPermission != -1) {
        // Permissions without a matching app op count as granted once the runtime check passes.
        val op = AppOpsCompat.permissionToOp(permission)
        if (op != null) {
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return result
                }
                // With no package name, the first package sharing this uid is used. An empty or
                // null list returns -1.
                packageName = packagesForUid[0]
            }
            val currentUid = android.os.Process.myUid()
            val currentPackageName = context.packageName
            var mode: Int
            // This branch is taken only when the package being checked is this process's own
            // package.
            if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val manager = AppOpsApi29.appOpsManager(context)
                    // On API 29+ the op is first checked for the calling uid; only if that is
                    // allowed is it checked again for this uid and the context's op package.
                    mode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(), packageName)
                    if (mode == 0) {
                        mode = AppOpsApi29.checkOpNoThrow(manager, op, myUid, AppOpsApi29.opPackageName(context))
                    }
                } else {
                    mode = AppOpsCompat.noteProxyOpNoThrow(
                        AppOpsCompat.systemService(context, AppOpsManager::class.java),
                        op,
                        packageName
                    )
                }
            } else {
                mode = AppOpsCompat.noteProxyOpNoThrow(
                    AppOpsCompat.systemService(context, AppOpsManager::class.java),
                    op,
                    packageName
                )
            }
            // Any mode other than 0 (AppOpsManager.MODE_ALLOWED) is reported as -2.
            if (mode != 0) {
                return -2
            }
        }
        result = 0
    }
    return result
}

fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }
}

/**
 * The resource stream is closed whether or not the copy succeeds.
 */
fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(id)
        return copyToFile(file, stream)
    } finally {
        closeQuietly(stream)
    }
}

/**
 * Copies [stream] into [file], allowing disk writes on the current thread meanwhile.
 */
fun copyToFile(file: File, stream: InputStream): Boolean {
    // Disk writes are allowed for this thread during the copy, and the previous policy is restored
    // in finally.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        // Opened without append, so an existing file is truncated. On IOException, a partially
        // written file is left in place and false is returned.
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        e.message
        return false
    } finally {
        closeQuietly(output)
        StrictMode.setThreadPolicy(policy)
    }
}

/**
 * Stores owner as a view tag under the view_tree_lifecycle_owner id.
 */
fun View.setViewTreeLifecycleOwner(owner: androidx.lifecycle.d0_2) {
    setTag(h1.a.view_tree_lifecycle_owner, owner)
}

/**
 * Wraps the deferred in a future that is completed with its result.
 */
fun <T> g0_2<T>.asListenableFuture(): androidx.concurrent.futures.j_2<T> {
    // Links completer and future both ways before resolver.c runs.
    val resolver = androidx.privacysandbox.ads.adservices.java.internal.a(this, 0, "Deferred.asListenableFuture")
    val completer = androidx.concurrent.futures.h_2<T>()
    completer.c = androidx.concurrent.futures.k_2()
    val future = androidx.concurrent.futures.j_2(completer)
    completer.b = future
    // The tag defaults to the resolver's class and is replaced by any non-null value that
    // resolver.c returns.
    completer.a = androidx.privacysandbox.ads.adservices.java.internal.a::class.java
    try {
        val tag = resolver.c(completer)
        if (tag != null) {
            completer.a = tag
        }
    } catch (e: Exception) {
        // An exception thrown while attaching is handed to future.b.j instead of propagating, so
        // the future is still returned.
        future.b.j(e)
    }
    return future
}

/**
 * Falls back to reflection when [Trace.isEnabled] is not available.
 */
val isTraceEnabled: Boolean
    get() {
        try {
            // Trace.isEnabled is tried only while no reflected method is cached; a missing method
            // or class falls through to reflection.
            if (traceTagEnabledMethod == null) {
                return Trace.isEnabled()
            }
        } catch (e: NoSuchMethodError) {
        } catch (e: NoClassDefFoundError) {
        }
        var enabled = false
        try {
            if (traceTagEnabledMethod == null) {
                // Looked up once, then reused from the file-level variables on later calls.
                traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                traceTagEnabledMethod = Trace::class.java.getMethod(
                    "isTagEnabled",
                    java.lang.Long.TYPE
                )
            }
            enabled = traceTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
            // Errors raised inside isTagEnabled are rethrown, unwrapped if they are runtime
            // exceptions. Reflection lookup failures are swallowed and yield false.
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            }
        }
        return enabled
    }

/**
 * check file path is valid.
 * */
fun String?.isValidFile(): Boolean {
    // Null or empty paths are rejected before a File is built. Zero-length and unreadable files
    // also return false.
    if (TextUtils.isEmpty(this)) {
        return false
    }
    val targetFile = File(this)
    return targetFile.exists()
            && targetFile.isFile
            && targetFile.length() > 0L
            && targetFile.canRead()
}

fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    return try {
        // Maps the whole file read-only. Returns null when the resolver yields no descriptor or an
        // IOException occurs. The mapping stays usable after the stream and descriptor are closed.
        contentResolver.openFileDescriptor(uri, "r", null)?.use { fileDescriptor ->
            FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                val fileChannel = inputStream.channel
                val size = fileChannel.size()
                fileChannel.map(
                    FileChannel.MapMode.READ_ONLY,
                    0L,
                    size
                )
            }
        }
    } catch (e: IOException) {
        null
    }
}

fun getSignatureHash(ctx: Context): String {
    var signature: Array<Signature>? = null
    try {
        signature = ctx.packageManager
            .getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures
    } catch (e: PackageManager.NameNotFoundException) {
        // Returns an empty string when the package is unknown or SHA1 is unavailable.
        return ""
    }
    val builder = StringBuilder()
    try {
        val messageDigest = MessageDigest.getInstance("SHA1")
        for (sig in signature!!) {
            messageDigest.update(sig.toByteArray())
            // digest() resets the digest, so each signature gets its own hash. DEFAULT flags
            // append a newline to each encoded hash before the colon separator.
            builder.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
            builder.append(":")
        }
        if (builder.length > 0) {
            // Drops the trailing colon; with no signatures the result is an empty string.
            builder.setLength(builder.length - 1)
        }
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
    return builder.toString()
}


/**
 * Creates a new empty file in the cache directory, or returns null if none could be created.
 */
fun createTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The prefix holds the process and thread ids, so concurrent callers try different names.
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            // createNewFile returns false when the name exists, so the next index is tried. After
            // indices 0 to 99 all fail, null is returned.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
        }
    }
    return null
}

/**
 * Places this widget in a group for direction type (0 reads and writes o0, 1 reads and writes p0),
 * reusing, merging or creating groups within groups as needed. Returns the group it ends up in.
 */
fun z.f_2.findOrCreateWidgetGroup(
    type: Int,
    groups: ArrayList<q_2>,
    group: q_2?
): q_2? {
    var group = group
    val oppositeIndex: Int = if (type == 0) o0 else p0
    // The widget already has a group id that differs from the given group: switch to that group
    if (oppositeIndex != -1 && (group == null || oppositeIndex != group.b)) {
        for (index in groups.indices) {
            val g: q_2 = groups.get(index)
            if (g.b == oppositeIndex) {
                if (group != null) {
                    group.c(type, g)
                    groups.remove(group)
                }
                group = g
                break
            }
        }
    } else if (oppositeIndex != -1) {
        // The stored id already equals the given group's id, so nothing changes.
        return group
    }

    // No group yet: reuse the group of a child widget or create a new one
    if (group == null) {
        if (this is z.m_2) {
            var index: Int = 0
            var id: Int = -1
            // Only the first r0 entries of q0 are scanned, and the first child with a stored id
            // for this type wins.
            while (index < r0) {
                val widget: z.f_2 = q0[index]
                if (type == 0 && widget.o0 != -1) {
                    id = widget.o0
                    break
                }
                if (type == 1 && widget.p0 != -1) {
                    id = widget.p0
                    break
                }
                ++index
            }
            if (id != -1) {
                for (k in groups.indices) {
                    val g: q_2 = groups.get(k)
                    if (g.b == id) {
                        group = g
                        break
                    }
                }
            }
        }
        if (group == null) {
            group = q_2()
            group.a = ArrayList()
            group.d = null
            group.e = -1
            // Ids come from the shared counter q_2.f, which is incremented for each new group.
            group.b = q_2.f
            q_2.f += 1
            group.c = type
        }
        // The chosen or created group is added to groups here, even if it was found there already.
        groups.add(group)
    }
    // The contains check stops the recursion below from adding the same widget twice.
    if (!group.a.contains(this)) {
        group.a.add(this)
        if (this is z.k_2) {
            // Propagates with the opposite type to u0 (u0 == 0 gives 1, otherwise 0).
            t0.c(if (u0 == 0) 1 else 0, group!!, groups)
        }
        val groupId = group.b
        if (type == 0) {
            o0 = groupId
            I.c(type, group!!, groups)
            K.c(type, group!!, groups)
        } else {
            p0 = groupId
            J.c(type, group!!, groups)
            M.c(type, group!!, groups)
            L.c(type, group!!, groups)
        }
        P.c(type, group!!, groups)
    }
    return group
}

/**
 * True when width is FIXED or WRAP_CONTENT, or MATCH_PARENT with type not WRAP_CONTENT, or height
 * meets the same test against orientation. Example: width MATCH_PARENT with type WRAP_CONTENT, and
 * height MATCH_PARENT with orientation WRAP_CONTENT, gives false.
 */
fun isDimensionFlexible(
    type: DimensionBehaviour, orientation: DimensionBehaviour, width: DimensionBehaviour, height: DimensionBehaviour
): Boolean {
    val vertCheck = (width === DimensionBehaviour.FIXED || width === DimensionBehaviour.WRAP_CONTENT || (width === DimensionBehaviour.MATCH_PARENT && type !== DimensionBehaviour.WRAP_CONTENT))
    val horizCheck = (height === DimensionBehaviour.FIXED || height === DimensionBehaviour.WRAP_CONTENT || (height === DimensionBehaviour.MATCH_PARENT && orientation !== DimensionBehaviour.WRAP_CONTENT))
    val ratio: Boolean = vertCheck || horizCheck
    return ratio
}

fun Context?.isNetworkConnected(): Boolean {
    return try {
        val connectivityManager =
            this?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        val nwInfos = connectivityManager.allNetworkInfo
        // True if any network is connected or connecting. A null array or any exception gives
        // false.
        nwInfos?.any {
            (it.state == NetworkInfo.State.CONNECTED) || (it.state == NetworkInfo.State.CONNECTING)
        } ?: false
    } catch (e: Throwable) {
        e.toString()
        false
    }
}

private var initialized = false
private var appContext: Context? = null
private var tokenId: String? = ""
private var cachedKey: String? = null
private var coreStore: CoreStore? = null

/**
 * Sent unchanged as the "code" field of encodedClientInfo.
 */
private var resultCode = 504
private var traceTagApp: Long = 0L
/**
 * Stays null while Trace.isEnabled works directly. Once set, isTraceEnabled always takes the
 * reflection path with traceTagApp.
 */
private var traceTagEnabledMethod: Method? = null
