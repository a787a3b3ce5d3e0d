/*
 * Reports an is_allow_track flag as a user profile property. The flag is computed on the IO
 * dispatcher, then written through profileSet only if sensorsData is set.
 */
package com.telrezo.app.analytics

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import pa.PermissionChecker

/**
 * Returns the negation of isAllowed(), and false if the check throws, so the caller always gets a
 * value to report.
 */
private suspend fun isAllowTrack(context: Context): Boolean = withContext(Dispatchers.IO) {
    try {
        // The push state comes from the permission check, as in group/deny/app/analytics.
        PermissionChecker.from(context).isAllowed().not()
    } catch (e: Exception) {
        false
    }
}

suspend fun putPushEnableAndAllowTrack(context: Context) {
    val isAllow =  isAllowTrack(context)
    try {
        val jsonObject = JSONObject()
        jsonObject.put("is_allow_track",  isAllow)
        SensorsAnalytics.sensorsData?.profileSet(jsonObject)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
}
