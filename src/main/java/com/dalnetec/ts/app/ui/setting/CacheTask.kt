/*
 * Computes cache sizes or clears caches as a Callable, with the work chosen by kind: 0 measures
 * one file, 1 sums the sizes of a folder's filter-0 children, 2 lists with filter 1 and returns
 * true, and any other kind clears Glide's disk cache and two cache folders. ClearCacheTask runs it
 * on the io scheduler.
 */
package com.dalnetec.ts.app.ui.setting

import android.os.Looper
import cleanup.CacheCleaner
import files.FileSizes
import paths.StoragePaths
import java.io.File
import java.util.concurrent.Callable

/**
 * 缓存大小计算与清除任务
 */
class CacheTask(val input: Any, val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            0 -> FileSizes.sizeOf(input as File)
            // listFiles gives null when input is not a directory or cannot be read, so the result
            // is then null rather than 0; an empty folder gives 0.
            1 -> (input as File).listFiles(CacheFileFilter(0))?.map { FileSizes.sizeOf(it) }?.sum()
            2 -> {
                (input as File).list(CacheFileFilter(1))
                true
            }
            else -> {
                val glide = com.bumptech.glide.Glide.get(input as SettingActivity)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // Glide's clearDiskCache must not run on the main thread, hence this check
                    // before it.
                    throw IllegalArgumentException("You must call this method on a background thread")
                }
                glide.clearDiskCache()
                val cacheDir = File(StoragePaths.cachePath())
                if (cacheDir.exists()) {
                    com.facebook.appevents.i_2.c(cacheDir)
                }
                val imageCacheDir = File(com.bumptech.glide.c_2.a_3, "hai/cache")
                if (!imageCacheDir.exists()) {
                    imageCacheDir.mkdirs()
                }
                CacheCleaner.clean(imageCacheDir)
                true
            }
        }
    }

    companion object {
        /**获取自定义缓存路径的大小*/
        const val SIZE_ALL_CACHE = 1

        const val CLEAR_ALL_CACHE = 2

        /**清除图片缓存*/
        const val CLEAR_IMAGE_CACHE = 3
    }
}
