/*
 * AdSdkManager is a general-purpose holder whose nine untyped fields mean different things
 * depending on which constructor or caller filled them, and every method casts them again at the
 * point of use. One group of methods manages cache directories under cacheRoot: the lazy getters
 * create the subfolders, listCacheFiles pairs each folder's files with a limit, and
 * clearVideoCache trims folders that are over their limit while skipping files that
 * collectCachePaths reports as in use. Other groups build ProcessExitInfo or DeviceInfo records,
 * copy settings into OfflineConfig, build an Uploader from providers, chain ad-response futures,
 * route ad requests to renderers and report CSI URLs. A caller must put the expected type in each
 * field before calling the matching method, or the cast throws.
 */
package androidx.work.impl

import adutil.AdUtils
import ads.AdServices
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import backend.BackendRegistry
import clock.Clock
import com.bumptech.glide.d_2
import com.facebook.appevents.n_2
import com.google.android.datatransport.runtime.dagger.internal.b_2
import com.google.android.gms.internal.ads.cn0
import com.google.android.gms.internal.ads.dw0
import com.google.android.gms.internal.ads.ej_2
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.ip0
import com.google.android.gms.internal.ads.kn0
import com.google.android.gms.internal.ads.ld_2
import com.google.android.gms.internal.ads.mt
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.ox
import com.google.android.gms.internal.ads.qf0
import com.google.android.gms.internal.ads.tp0
import com.google.android.gms.internal.ads.vx
import com.google.android.gms.internal.ads.xm0
import com.google.android.gms.internal.ads.ya0
import com.google.android.gms.internal.ads.zx
import com.google.android.gms.internal.ads.zzcaz
import com.google.android.gms.internal.ads.zzdwm
import com.google.common.util.concurrent.ListenableFuture as j0_2
import compare.SortComparator
import inject.ValueProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.w_2
import app.offline.OfflineConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import preload.PreloadRegistry
import report.DeviceInfo
import report.ProcessExitInfo
import scheduling.Uploader
import scheduling.WorkScheduler
import store.EventStore
import store.MetricsStore
import sync.SyncGuard
import app.core.Helpers
import video.VideoLoader
import videocache.CacheCleaner
import videocache.CacheFolder

/**
 * The get() override below comes from b_2, and the cache-trimming methods come from CacheCleaner.
 */
class AdSdkManager : CacheCleaner, b_2<Any> {
    // Các trường được dùng cho nhiều vai trò khác nhau tuỳ theo hàm tạo.
    @JvmField
    var baseUrl: Any? = null
    @JvmField
    var cacheDirPath: Any? = null
    @JvmField
    var csiFile: Any? = null
    @JvmField
    var cachePath: Any? = null
    @JvmField
    var adType: Any? = null
    @JvmField
    var cacheRoot: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var userAgent: Any? = null
    @JvmField
    var version: Any? = null
    constructor() {
        // Constructor không tham số (khởi tạo các biến null theo mặc định)
    }
    /**
     * Type 3 fills baseUrl, userAgent, version and cacheDirPath with collections, including a
     * queue capped at 100 entries. Types 7 and 8 leave every field null. Any other value stores
     * four subfolder names and leaves the path caches null so the lazy getters compute them.
     * cacheRoot stays null here and must be set before any directory getter runs.
     */
    constructor(type: Int) {
        if (type != 3) {
            if (type != 7) {
                if (type != 8) {
                    context = "video_reward_full"
                    baseUrl = "video_brand"
                    userAgent = "video_splash"
                    version = "video_default"
                    cacheRoot = null
                    adType = null
                    cacheDirPath = null
                    cachePath = null
                    csiFile = null
                    return
                }
                // type 8 -> nothing (no fields set)
            }
            // type 7 -> nothing (no fields set)
        } else {
            // Khởi tạo collections (type 3)
            baseUrl = ArrayBlockingQueue<Any>(100)
            userAgent = LinkedHashMap<Any, Any>()
            version = HashMap<Any, Any>()
            cacheDirPath = HashSet(mutableListOf("noop", "activeViewPingSent", "viewabilityChanged", "visibilityChanged"))
        }
    }
    /**
     * applyConfig later copies version as the apiVersion. It needs every other field it reads to
     * be set first.
     */
    constructor(app: Application) {
        context = app
        version = "1"
    }
    /**
     * The result is computed once and cached in cachePath. For example, cacheRoot "/data/c" and
     * userAgent "video_splash" give "/data/c/video_splash". The mkdirs result is ignored, so the
     * path is returned even if the folder could not be created.
     */
    fun getCacheDirectory(): String {
        // Tạo thư mục cache nếu chưa tồn tại
        if (cachePath == null) {
            cachePath = "$cacheRoot${File.separator}${userAgent as String?}"
            val dir = File(cachePath as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return cachePath as String
    }
    /**
     * This follows the same lazy pattern as getCacheDirectory, with adType as the cached result
     * and context as the subfolder name.
     */
    fun getVideoDirectory(): String {
        // Tạo thư mục video nếu chưa tồn tại
        if (adType == null) {
            // CacheRoot + "/" + "video_reward_full"
            adType = "$cacheRoot${File.separator}${context as String?}"
            val dir = File(adType as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return adType as String
    }
    /**
     * The check concatenates the name of each null required field. For example, if context and
     * version are null, the message is "Missing required properties: pid importance". csiFile and
     * cachePath are optional here and may stay null. The non-null fields must hold the exact boxed
     * types the casts expect.
     */
    fun buildProcessInfo(): ProcessExitInfo {
        var missing: String = when {
            context == null -> " pid"
            else -> ""
        }
        if (baseUrl == null) missing = missing.plus(" processName")
        if (userAgent == null) missing = Helpers.concat(missing, " reasonCode")
        if (version == null) missing = Helpers.concat(missing, " importance")
        if (cacheRoot == null) missing = Helpers.concat(missing, " pss")
        if (adType == null) missing = Helpers.concat(missing, " rss")
        if (cacheDirPath == null) missing = Helpers.concat(missing, " timestamp")
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return ProcessExitInfo(
            context as Int, baseUrl as String,
            userAgent as Int, version as Int,
            cacheRoot as Long, adType as Long,
            cacheDirPath as Long, csiFile as String?,
            cachePath as List<Nothing>?
        )
    }
    /**
     * Unlike buildProcessInfo, all nine fields are required here. Each null field adds its name to
     * the exception message, in field order.
     */
    fun buildDeviceInfo(): DeviceInfo {
        var missing: String = when {
            context == null -> " arch"
            else -> ""
        }
        if (baseUrl == null) missing = missing.plus(" model")
        if (userAgent == null) missing = Helpers.concat(missing, " cores")
        if (version == null) missing = Helpers.concat(missing, " ram")
        if (cacheRoot == null) missing = Helpers.concat(missing, " diskSpace")
        if (adType == null) missing = Helpers.concat(missing, " simulator")
        if (cacheDirPath == null) missing = Helpers.concat(missing, " state")
        if (cachePath == null) missing = Helpers.concat(missing, " manufacturer")
        if (csiFile == null) missing = Helpers.concat(missing, " modelClass")
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return DeviceInfo(
            context as Int, baseUrl as String,
            userAgent as Int, version as Long,
            cacheRoot as Long, adType as Boolean,
            cacheDirPath as Int, cachePath as String,
            csiFile as String
        )
    }
    /**
     * A failed package lookup is only printed, and the remaining settings are still applied. The
     * null checks run in order, so a throw partway through leaves the earlier OfflineConfig values
     * already assigned. domainWhiteList is added to rather than replaced, so repeated calls
     * accumulate entries.
     */
    fun applyConfig() {
        // Chép các giá trị đã đặt vào cấu hình offline
        try {
            val pm = (context as Application).packageManager
            val pi = pm.getPackageInfo((context as Application).packageName, PackageManager.GET_META_DATA)
            OfflineConfig.versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        OfflineConfig.application = context as Application
        // The offline root always sits in an h5_offline folder inside the application's cache
        // directory.
        OfflineConfig.rootDirPath = "${(context as Application).cacheDir.absolutePath}/h5_offline"
        OfflineConfig.baseUrl = baseUrl as String?
            ?: throw UninitializedPropertyAccessException("lateinit property baseUrl has not been initialized")
        OfflineConfig.domainWhiteList.addAll(
            csiFile as Set<String>?
                ?: throw UninitializedPropertyAccessException("lateinit property domainWhiteList has not been initialized")
        )
        OfflineConfig.userAgent = userAgent as String?
            ?: throw UninitializedPropertyAccessException("lateinit property ua has not been initialized")
        OfflineConfig.deviceId = cacheRoot as String?
            ?: throw UninitializedPropertyAccessException("lateinit property deviceId has not been initialized")
        OfflineConfig.lang = adType as String?
            ?: throw UninitializedPropertyAccessException("lateinit property lang has not been initialized")
        OfflineConfig.timezone = cacheDirPath as String?
            ?: throw UninitializedPropertyAccessException("lateinit property timezone has not been initialized")
        OfflineConfig.operator = cachePath as String?
            ?: throw UninitializedPropertyAccessException("lateinit property operator has not been initialized")
        // There is no null fallback for version; a null value makes the non-null cast throw.
        OfflineConfig.apiVersion = version as String
    }
    /**
     * The method is synchronized so that two cleanups cannot delete from the same folders at once.
     * The set of in-use paths is built at most once per run, and only when some folder actually
     * reaches its limit.
     */
    @Synchronized
    fun clearVideoCache() {
        // Xoá các tệp cache vượt giới hạn của mỗi thư mục, trừ các tệp đang được dùng
        if (n_2.a_3) n_2.h("Logger", "Exec clear video cache ")
        val rootPath = cacheRoot as String?
        if (n_2.a_3) n_2.h("Logger", rootPath)
        var protectedPaths: HashSet<String>? = null
        // A folder is trimmed only when listFiles returned an array and its size is at least
        // maxCount. A null array is skipped, which happens when the folder is missing or cannot be
        // read.
        for (arr in listCacheFiles()) {
            val found = arr.files
            if (found != null && found.size >= arr.maxCount) {
                if (protectedPaths == null) {
                    protectedPaths = collectCachePaths()
                }
                // This keeps the first maxCount - 2 files in sorted order, with a floor of 0. For
                // example, with maxCount 10 and 12 files, keepIndex is 8, so files at positions 8
                // to 11 are deleted unless they are in use. With 9 files nothing is deleted,
                // because 9 is below the limit.
                val limit = arr.maxCount - 2
                val keepIndex = limit.coerceAtLeast(0)
                val files = arr.files
                if (keepIndex >= 0 && files != null) {
                    try {
                        if (files.size > keepIndex) {
                            val fileList = files.asList()
                            // asList is a view over the array, so sorting it reorders the array
                            // itself. The comparator therefore decides which files fall past
                            // keepIndex and get deleted.
                            Collections.sort(fileList, SortComparator(3))
                            for (i in keepIndex until fileList.size) {
                                val f = fileList[i]
                                if (!protectedPaths.contains(f.absolutePath)) {
                                    f.delete()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // The try sits inside the loop, so a failure in one folder is printed and
                        // the remaining folders are still processed.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * This follows the same lazy pattern as the other getters, caching in csiFile and using
     * version as the subfolder name.
     */
    fun getImageCacheDirectory(): String {
        if (csiFile == null) {
            csiFile = "$cacheRoot${File.separator}${version as String?}"
            val dir = File(csiFile as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return csiFile as String
    }
    /**
     * Every field must hold a ValueProvider. Each call builds a new Uploader and calls get() on
     * all nine providers, in the order of the Uploader parameters. cacheDirPath and cachePath both
     * supply a Clock.
     */
    override fun get(): Any {
        return Uploader(
            (context as ValueProvider<*>).get() as Context?,
            (baseUrl as ValueProvider<*>).get() as BackendRegistry?,
            (userAgent as ValueProvider<*>).get() as EventStore?,
            (version as ValueProvider<*>).get() as WorkScheduler?,
            (cacheRoot as ValueProvider<*>).get() as Executor?,
            (adType as ValueProvider<*>).get() as SyncGuard?,
            (cacheDirPath as ValueProvider<*>).get() as Clock?,
            (cachePath as ValueProvider<*>).get() as Clock?,
            (csiFile as ValueProvider<*>).get() as MetricsStore?
        )
    }
    /**
     * The list is always built in the same order: video, cache, the baseUrl subfolder, then
     * images. Each entry pairs the folder's files with its own limit from w_2. Calling this
     * creates any missing folders.
     */
    fun listCacheFiles(): ArrayList<CacheFolder> {
        val list = ArrayList<CacheFolder>()
        val videoDir = getVideoDirectory()
        list.add(CacheFolder(File(videoDir).listFiles(), w_2.e))
        val cacheDir = getCacheDirectory()
        list.add(CacheFolder(File(cacheDir).listFiles(), w_2.d))
        // This is the same lazy creation as the getters, with baseUrl as the folder name and
        // cacheDirPath as the cache.
        if (cacheDirPath == null) {
            cacheDirPath = "$cacheRoot${File.separator}$baseUrl"
            val dir = File((cacheDirPath as String))
            if (!dir.exists()) dir.mkdirs()
        }
        val base = File(cacheDirPath as String)
        list.add(CacheFolder(base.listFiles(), w_2.f))
        val imgDir = getImageCacheDirectory()
        list.add(CacheFolder(File(imgDir).listFiles(), w_2.g))
        return list
    }
    /**
     * The copy keeps base's insertion order, and override keys not already in base are appended in
     * override order. Each key's converter comes from the version map, falling back to ld_2.a. The
     * converter receives the current value, which is null for new keys, and the override, and its
     * result replaces the entry.
     */
    fun mergeParams(base: LinkedHashMap<String, String>, overrides: LinkedHashMap<String, String>): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>(base)
        for ((k, v) in overrides) {
            val current = result[k]
            val converter = (version as Map<*, *>)[k] as ld_2? ?: ld_2.a
            result[k] = converter.a(current, v)
        }
        return result
    }
    fun loadNormalizedResponse(response: String, extra: String): dw0 {
        // The request is created and V() is called before the engine is built.
        val request = kn0.r(context as Context, 11)
        request.V()
        val engine = AdServices.instance.engineFactory.E(
            context as Context,
            userAgent as zzcaz,
            (baseUrl as mt).d()
        )
        val responseNormalizer = engine.a(
            "google.afma.response.normalize",
            ej_2.b,
            ej_2.b
        )
        val dw0Step1 = kn0.T1("")
        val dw0Step2 = zx(this, 2, response, extra)
        // The three stages are the zx step (given this, response and extra), the engine's
        // normalizer, and a final ya0 step on this. Each stage is chained with kn0.l2 and runs on
        // cacheRoot cast to an Executor.
        val dw0Step3 = kn0.l2(
            kn0.l2(dw0Step1, dw0Step2, cacheRoot as Executor),
            ya0(responseNormalizer, 0),
            cacheRoot as Executor
        )
        val dw0Result = kn0.l2(dw0Step3, ya0(this, 12), cacheRoot as Executor)
        // The finished future, cacheDirPath and the request go to O1 before the future is
        // returned, so the caller gets the same future that was registered.
        kn0.O1(dw0Result, cacheDirPath as ip0, request, false)
        return dw0Result
    }
    /**
     * ad_types is replaced only when its first element is "unknown", and then by a one-element
     * array holding adType. For example, {"ad_types":["unknown"]} with adType "banner" becomes
     * {"ad_types":["banner"]}. A missing key or an empty array throws JSONException, and the input
     * is returned unchanged.
     */
    fun updateAdTypes(adJson: String): String {
        try {
            val json = JSONObject(adJson)
            val adTypes = json.getJSONArray("ad_types")
            if (adTypes != null && "unknown" == adTypes.getString(0)) {
                json.put("ad_types", JSONArray().put(adType as String?))
            }
            return json.toString()
        } catch (e: JSONException) {
            eq.e("Failed to update the ad types for rendering. " + e.toString())
            return adJson
        }
    }
    fun dispatchRequest(request: xm0?) {
        if (request == null) return
        // Chọn renderer đầu tiên nhận request; nếu không có thì trả về future lỗi
        val future: j0_2 = synchronized(this) {
            // Only renderer selection runs under the lock. Keys are tried in list order, and the
            // first renderer that exists and whose b() accepts the request wins. Its result is
            // given a timeout of request.R milliseconds on the scheduled executor held in baseUrl.
            // If no renderer qualifies, the future is a failed one built from zzdwm(3).
            for (rendererKey in request.a) {
                val renderer = (userAgent as vx).a(request.b, rendererKey as String)
                if (renderer != null && renderer.b(csiFile as cn0, request)) {
                    return@synchronized kn0.m2(
                        renderer.a(csiFile as cn0, request),
                        request.R,
                        TimeUnit.MILLISECONDS,
                        baseUrl as ScheduledExecutorService
                    )
                }
            }
            kn0.L1(zzdwm(3))
        }
        (version as qf0).a(csiFile as cn0, request, future, cacheRoot as tp0)
        // The future is handed to qf0 before the ox callback is attached, and the callback runs on
        // the context executor.
        kn0.p2(future, ox(this, request, 29), context as Executor)
    }
    /**
     * Query parameters are added in map order and encoded by Uri.Builder. The it and blat values
     * are appended raw after the built string. For example, params a=1 and b=2 give
     * "<base>?a=1&b=2", followed by "&it=..." when the it value is non-empty.
     */
    fun reportCsi(params: LinkedHashMap<String, String>, extraInfo: nd_2?) {
        // Tạo URL với các tham số; ghi vào tệp CSI hoặc chuyển cho AdUtils.
        val builder = Uri.parse(cacheRoot as String).buildUpon()
        for ((k, v) in params) {
            builder.appendQueryParameter(k, v)
        }
        var urlString = builder.build().toString()
        if (extraInfo != null) {
            val sb = StringBuilder(urlString)
            val itKey = when (extraInfo.a) {
                0 -> extraInfo.b
                else -> extraInfo.b
            }
            if (!TextUtils.isEmpty(itKey)) {
                sb.append("&it=").append(when (extraInfo.a) {
                    0 -> extraInfo.b
                    else -> extraInfo.b
                })
            }
            if (!TextUtils.isEmpty(extraInfo.c)) {
                sb.append("&blat=").append(extraInfo.c)
            }
            urlString = sb.toString()
        }
        // The flag is read on every call, so changing it switches between writing to the file and
        // passing the URL to AdUtils without rebuilding this object.
        if ((cachePath as AtomicBoolean).get()) {
            val file = csiFile as File?
            if (file != null) {
                // If the file cannot be opened, fos stays null and the writes and close below are
                // skipped.
                val fos = try {
                    FileOutputStream(file, true)
                } catch (e: IOException) {
                    eq.a
                    null
                }
                try {
                    fos?.write(urlString.toByteArray())
                    // Writing byte 10, a newline, after each URL keeps one CSI record per line in
                    // the appended file.
                    fos?.write(10)
                } catch (e: IOException) {
                    eq.a
                } finally {
                    fos?.let { try { it.close() } catch (ex: IOException) { eq.a } }
                }
            } else {
                eq.e("CsiReporter: File doesn't exist. Cannot write CSI data to file.")
            }
        } else {
            val adUtils = AdServices.instance.utils
            AdUtils.reportUrl(context as Context, adType as String?, urlString)
        }
    }
    companion object {
        /**
         * The set collects paths from both VideoLoader.loaders and PreloadRegistry.tasks. Each
         * entry with a source adds two paths, built by d_2.h and d_2.f from the source's dirPath
         * and fileKey. Null entries and null sources are skipped, and duplicate paths collapse in
         * the set.
         */
        @JvmStatic
        fun collectCachePaths(): HashSet<String> {
            // Đường dẫn các tệp cache đang được dùng
            val paths = HashSet<String>()
            val map1 = VideoLoader.loaders
            for (fileInfo in map1.values) {
                val source = fileInfo?.source
                if (source != null) {
                    paths.add(
                        d_2.h(source.dirPath(), source.fileKey())
                        .absolutePath
                    )
                    paths.add(
                        d_2.f(source.dirPath(), source.fileKey())
                        .absolutePath
                    )
                }
            }
            val map2 = PreloadRegistry.tasks.values
            for (fileInfo in map2) {
                val source = fileInfo?.source
                if (source != null) {
                    paths.add(
                        d_2.h(source.dirPath(), source.fileKey())
                        .absolutePath
                    )
                    paths.add(
                        d_2.f(source.dirPath(), source.fileKey())
                        .absolutePath
                    )
                }
            }
            return paths
        }
        /**
         * Trích xuất trường request_id từ chuỗi JSON.
         */
        @JvmStatic
        fun getRequestId(json: String): String {
            // Malformed JSON and a missing request_id both give an empty string, so callers cannot
            // tell the two cases apart.
            return try {
                JSONObject(json).optString("request_id", "")
            } catch (e: JSONException) {
                ""
            }
        }
    }
}
