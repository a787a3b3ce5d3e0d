package androidx.work.impl

import android.app.Application
import android.content.pm.PackageManager
import app.offline.OfflineConfig

/**
 * The environment of the offline H5 packages, set once at start: base address (b), user agent (c),
 * app key or channel (d), device id (e), language (f), time zone (g), network operator (h) and the
 * domains the packages serve (i). e() hands it to OfflineConfig.
 */
class l0_2(private val application: Application) {
    @JvmField var b: String = ""
    @JvmField var c: String = ""
    @JvmField var d: String = ""
    @JvmField var e: String = ""
    @JvmField var f: String = ""
    @JvmField var g: String = ""
    @JvmField var h: String = ""
    @JvmField var i: Set<String> = emptySet()

    fun e() {
        OfflineConfig.application = application
        OfflineConfig.packageName = application.packageName
        OfflineConfig.appVersion = try {
            application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_META_DATA).versionName ?: ""
        } catch (ex: PackageManager.NameNotFoundException) {
            ""
        }
        OfflineConfig.cacheDir = application.cacheDir.absolutePath
        OfflineConfig.ROOT_DIR_PATH = "${application.cacheDir.absolutePath}/h5_offline"
        OfflineConfig.BASE_URL = b
        OfflineConfig.appKey = d
        OfflineConfig.deviceId = e
    }
}
