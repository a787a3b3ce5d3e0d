package cleanup

import java.io.File

/** Empties cache directories. */
object CacheCleaner {

    /** Deletes everything inside dir; dir itself stays. */
    @JvmStatic
    fun clean(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
