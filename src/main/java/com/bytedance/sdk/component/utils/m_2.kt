/*
 * Writes debug and error lines to the Android log; null tags or messages become empty strings.
 */
package com.bytedance.sdk.component.utils

import android.util.Log

/** The template code's log. */
object m_2 {
    @JvmStatic
    fun a(tag: String?, message: String?) {
        Log.d(tag ?: "", message ?: "")
    }

    @JvmStatic
    fun b(tag: String?, message: String?, error: Throwable?) {
        Log.e(tag ?: "", message ?: "", error)
    }
}
