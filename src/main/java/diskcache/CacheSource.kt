package diskcache

import java.io.File

/** Where a disk cache keeps its files. */
interface CacheSource {
    fun getCacheDirectory(): File?
}
