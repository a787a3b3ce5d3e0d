package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.content.SharedPreferences
import app.offline.OfflineConfig
import offline.OfflinePackageInfo
import org.json.JSONArray
import org.json.JSONException

/**
 * Holds the shared preferences and the parser for offline package lists.
 */
object JsonUtils {
    /**
     * Created on first access, so OfflineConfig.application must be set by then.
     */
    val sharedPreferences: SharedPreferences by lazy {
        OfflineConfig.application!!.getSharedPreferences(
            "offline",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Parses offline package entries; when [hasFilePath] is set, each entry's "filePath" is read too.
     * Entries parsed before a malformed one are still returned.
     */
    fun parseModelList(jsonArray: JSONArray, hasFilePath: Boolean): ArrayList<OfflinePackageInfo> {
        val list = ArrayList<OfflinePackageInfo>()
        // A missing or mistyped key throws and ends the whole loop, so later entries are dropped,
        // not skipped.
        try {
            var i = 0
            val len = jsonArray.length()
            while (i < len) {
                run {
                    val `object` = jsonArray.getJSONObject(i)
                    val updateTime = `object`.getInt("update_time")
                    val modelName = `object`.getString("name")
                    val offlinePath = `object`.getString("url")
                    val size = `object`.getLong("size")
                    // Stays null when hasFilePath is false.
                    var filePath: String? = null
                    if (hasFilePath) {
                        // Read only when asked for, so a missing "filePath" fails the parse only
                        // in that mode.
                        filePath = `object`.getString("filePath")
                    }
                    list.add(OfflinePackageInfo(updateTime, modelName, offlinePath, size, filePath))
                }
                i++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return list
    }
}
