package tb

import java.io.File

/** File listings as lists: a missing listing (null) gives an empty list. */
object b_2 {
    @JvmStatic
    fun o(files: Array<out File>?): List<File> = files?.toList() ?: emptyList()
}
