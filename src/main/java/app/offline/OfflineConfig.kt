/*
 * Holds shared offline-package settings in one object: server address, keys, version strings,
 * directories and identifiers; each lateinit field throws if read before assignment.
 */
package app.offline

import android.app.Application

object OfflineConfig {
    var application: Application? = null
    lateinit var BASE_URL: String
    lateinit var appKey: String
    var apiVersion: String = "1"
    lateinit var cacheDir: String
    lateinit var packageName: String
    lateinit var appVersion: String
    lateinit var deviceId: String
    lateinit var accessToken: String

    lateinit var ROOT_DIR_PATH: String

    val nativeKeywords = hashSetOf("native")
}
