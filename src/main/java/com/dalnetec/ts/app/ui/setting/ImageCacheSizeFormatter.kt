/*
 * Formats a Long size as display text, delegating entirely to AppPreferences.formatSize.
 */
package com.dalnetec.ts.app.ui.setting

import com.evbetor.app.util.AppPreferences

object ImageCacheSizeFormatter : (Long) -> String {
    override fun invoke(file: Long): String {
        return AppPreferences.formatSize(file)
    }
}
