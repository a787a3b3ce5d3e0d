package com.dalnetec.ts.app.ui.setting

import java.io.File
import java.io.FilenameFilter

/**
 * The filters the cache tasks list the book cache with: kind 0 takes every entry (to size them),
 * kind 1 deletes each entry it is shown and takes none (listing the directory clears it).
 */
class CacheFileFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        if (kind == 0) {
            return true
        }
        File(dir, name).deleteRecursively()
        return false
    }
}
