package paths

import com.bumptech.glide.c_2

/** Where the app keeps its own files. */
object StoragePaths {

    /** The app's cache directory (recorded at start-up). */
    @JvmStatic
    fun cachePath(): String = c_2.a_3
}
