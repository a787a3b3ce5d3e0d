/*
 * Syncs offline packages synchronously. sync posts a request for the package list, then blocks on
 * a latch until PackageSyncCallback counts it down. The callback calls parsePackageList, which
 * stores the enable flag. sync then reads that flag to decide whether to rebuild OfflineFileIndex
 * from ROOT_DIR_PATH, and returns the flag that the callback set.
 */
package app.offline

import offline.OfflinePackageInfo
import com.elritix.compontent.jsbridge.offline.net.HttpClient
import com.elritix.compontent.jsbridge.offline.net.HttpClientWrapper
import com.elritix.compontent.jsbridge.offline.util.JsonUtils
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CountDownLatch

class OfflinePackageManager() {
    val apiClient: HttpClientWrapper = HttpClientWrapper(HttpClient())
    var running = false

    fun sync(): Boolean {

        val packageUpdated = run {
            // A call made while another sync is still running returns false without sending a
            // request. The flag is reset only after the wait and the index rebuild.
            if (running) {
                return@run false
            } else running = true
            val updated = Ref.BooleanRef()
            val latch = CountDownLatch(1)
            apiClient.httpClient.enqueueRequest(
                "${OfflineConfig.BASE_URL}v1/offline_package.top_resource",
                PackageSyncCallback(this, latch, updated)
            )
            try {
                // Blocks the calling thread until the callback counts down. If interrupted, sync
                // goes on with whatever value updated holds at that moment.
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // The index is emptied on every completed sync, so it stays empty unless
            // package_enable is 1.
            OfflineFileIndex.fileIndex.clear()
            val enableOfflineResource =
                JsonUtils.sharedPreferences.getInt("package_enable", 0)
            if (enableOfflineResource == 1) {
                val start = System.currentTimeMillis()
                OfflineFileIndex.collectFileIndex(File(OfflineConfig.ROOT_DIR_PATH))
                val end = System.currentTimeMillis()
            }

            running = false
            return@run updated.element
        }
        return packageUpdated
    }

    companion object {
        @Throws(JSONException::class)
        fun parsePackageList(owner: OfflinePackageManager, data: String): ArrayList<OfflinePackageInfo>? {
            var result: ArrayList<OfflinePackageInfo>? = null
            val objRes = JSONObject(data)
            // A missing code, desc, data, enable or items key throws JSONException.
            val code = objRes.getInt("code")
            val resultMsg = objRes.getString("desc")

            // Any code other than 200 yields null and leaves the stored flag unchanged.
            if (code == 200) {
                val objResult = objRes.getJSONObject("data")
                val enable = objResult.getInt("enable")
                val listJsonArray = objResult.getJSONArray("items")
                JsonUtils.sharedPreferences.edit()
                    .apply { putInt("package_enable", enable) }.commit()
                result = JsonUtils.parseModelList(listJsonArray, false)
            }

            return result
        }
    }
}
