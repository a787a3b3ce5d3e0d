/*
 * Reads a string from a JSON object and returns an empty string when getString throws, such as
 * when the key is missing.
 */
package com.dalnetec.ts.app.ui.common

import org.json.JSONException
import org.json.JSONObject

class WebFragmentJsonHelper(val fragment: ExternalWebFragment) {

    companion object {
        @JvmStatic
        fun getStringOrEmpty(key: String, jsonObject: JSONObject): String {
            return try {
                jsonObject.getString(key)
            } catch (e: JSONException) {
                ""
            }
        }
    }

}
