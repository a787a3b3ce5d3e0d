/*
 * Handles the package-list response. It merges the remote list with the list cached in shared
 * preferences, then downloads and extracts each package that has no usable cached copy. Afterwards
 * it saves the packages that have a file path and removes other entries under ROOT_DIR_PATH. The
 * sync latch is counted down exactly once on every path, after all downloads have been awaited, so
 * the delivering thread blocks while they run.
 */
package app.offline

import app.core.Helpers
import com.facebook.appevents.i_2
import com.elritix.compontent.jsbridge.offline.net.DispatchingCallback
import com.elritix.compontent.jsbridge.offline.util.JsonUtils
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

class PackageSyncCallback(
    val owner: OfflinePackageManager,
    val latch: CountDownLatch,
    val updated: Ref.BooleanRef,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        latch.countDown()
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            response.body?.let { body ->
                try {
                    OfflinePackageManager.parsePackageList(owner, body.string())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }?.also { remotePackages ->
                    val resultMap =
                        remotePackages.associateBy { it.url }
                    // A missing or empty stored list gives an empty list, so no remote package
                    // matches a cache entry.
                    val oldInfoList =
                        JsonUtils.sharedPreferences.getString("package_info", "")
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { JsonUtils.parseModelList(JSONArray(it), true) }
                            ?: arrayListOf()
                    val oldMap = oldInfoList.associateBy { it.name }
                    val checkNewMap = resultMap.values.map { remotePackage ->
                        oldMap[remotePackage.name]?.also { cachePackage ->
                            if (remotePackage.updateTime <= cachePackage.updateTime && cachePackage.filePath != null && cachePackage.filePath!!.isNotEmpty()) {
                                remotePackage.needUpdate = false
                                remotePackage.filePath = cachePackage.filePath
                            }
                        }
                    }
                    val newInfoList = remotePackages.filter { it.needUpdate }
                    if (newInfoList.isNotEmpty()) {
                        val downloadSuccess = Ref.BooleanRef().apply { element = true }
                        // Holds one count per package to fetch. Each ZipExtractTask receives this
                        // latch and the shared success flag, which starts as true.
                        val taskCompleteCountDownLatch = CountDownLatch(newInfoList.size)
                        newInfoList.map {
                            // The directory name is derived from name plus updateTime, so a newer
                            // updateTime gets a separate directory. The zip path is that same path
                            // with .zip appended.
                            val rootDirName = i_2.d(it.name + it.updateTime)
                            val fileName = OfflineConfig.ROOT_DIR_PATH + "/" + rootDirName
                            val zipFilePath = Helpers.concat(fileName, ".zip")
                            val task = ZipExtractTask(
                                zipFilePath = zipFilePath,
                                destDirPath = fileName,
                                packageInfo = it,
                                latch = taskCompleteCountDownLatch,
                                updated = downloadSuccess)
                            owner.apiClient.httpClient.enqueueRequest(it.url, DispatchingCallback(task, zipFilePath))
                        }
                        try {
                            // Interruption skips the wait, and the code continues with the success
                            // flag as it stands.
                            taskCompleteCountDownLatch.await()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        updated.element = downloadSuccess.element
                        // Only packages whose filePath is non-empty at this point are saved and
                        // kept. The saved list is read back on the next response.
                        remotePackages.filter { !(it.filePath.isNullOrEmpty()) }.let {
                            // Persist the packages that are available on disk
                            val packageInfoArray = JSONArray()
                            it.forEach { packageInfo ->
                                val packageInfoJson = JSONObject()
                                packageInfoJson.put("update_time", packageInfo.updateTime)
                                packageInfoJson.put("name", packageInfo.name)
                                packageInfoJson.put("url", packageInfo.url)
                                packageInfoJson.put("filePath", packageInfo.filePath)
                                packageInfoJson.put("size", packageInfo.size)
                                packageInfoArray.put(packageInfoJson)
                            }
                            JsonUtils.sharedPreferences.edit()
                                .apply { putString("package_info", packageInfoArray.toString()) }.commit()
                            // The kept paths are compared with each root entry's absolutePath, so
                            // an entry survives only on an exact match.
                            it.map { it1 ->
                                it1.filePath ?: ""
                            }
                        }.toList().also { keepPathList ->
                            File(OfflineConfig.ROOT_DIR_PATH).apply {
                                if (exists() && isDirectory) {
                                    listFiles()?.let {
                                        if (it.isNotEmpty()) {
                                            it.forEach { file ->
                                                if (!keepPathList.contains(file.absolutePath)) {
                                                    // Stop cleaning up at the first entry that cannot be deleted
                                                    if (file.isFile) {
                                                        // If an entry fails to delete, the latch is counted
                                                        // down here. The return then skips the final
                                                        // countDown, so the count still drops by one.
                                                        if (!file.delete()) {
                                                            latch.countDown()
                                                            return
                                                        }
                                                    } else if (file.isDirectory) {
                                                        if (!i_2.c(file)) {
                                                            latch.countDown()
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    delete()
                                }
                            }
                        }
                    } else {
                        // Nothing to download, so sync reports true, and the list is neither saved
                        // nor the directory cleaned.
                        updated.element = true
                    }
                }
            }
        } else {
            // Unsuccessful responses are closed unread, and updated stays false.
            response.close()
        }
        latch.countDown()
    }
}
