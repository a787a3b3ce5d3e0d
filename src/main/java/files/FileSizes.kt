package files

import java.io.File

/** Sizes of files on disk. */
object FileSizes {

    /** The bytes a file takes, or for a directory the bytes of everything under it. */
    @JvmStatic
    fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
