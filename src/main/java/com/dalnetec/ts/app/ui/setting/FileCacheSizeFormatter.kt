/*
 * Formats a Long size as text by delegating to AppPreferences.formatSize.
 */
package com.dalnetec.ts.app.ui.setting

import com.evbetor.app.util.AppPreferences

object FileCacheSizeFormatter : (Long) -> String {
    override fun invoke(p1: Long): String {
        return AppPreferences.formatSize(p1)
    }
}
