package app.offline

import com.facebook.appevents.i_2
import java.io.File

object OfflineFileIndex {
    val fileIndex = HashMap<String, String>()

    // Maps the hashed name of every file below [dir] to its absolute path
    fun collectFileIndex(dir: File) {
        if (!dir.exists()) {
            return
        } else if (dir.isDirectory) {
            val childFiles = dir.listFiles()
            childFiles?.forEach { collectFileIndex(it) }
        } else if (dir.isFile) {
            fileIndex[i_2.d(dir.name)] = dir.absolutePath
        }
    }
}
