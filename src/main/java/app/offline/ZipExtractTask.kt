package app.offline

import offline.OfflinePackageInfo
import com.facebook.appevents.n_2
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class ZipExtractTask(
    val zipFilePath: String,
    val destDirPath: String,
    val packageInfo: OfflinePackageInfo,
    val latch: CountDownLatch,
    val updated: Ref.BooleanRef
) {
    @Throws(IOException::class)
    fun unzip() {
        val zipFile: File? = if (zipFilePath.any { !Character.isWhitespace(it) }) File(zipFilePath) else null
        val destDir: File? = if (destDirPath.any { !Character.isWhitespace(it) }) File(destDirPath) else null
        if (zipFile != null && destDir != null) {
            val unzippedFiles = ArrayList<File>()
            ZipFile(zipFile).use { zip ->
                val iterator: java.util.Enumeration<out ZipEntry> = zip.entries()
                while (iterator.hasMoreElements()) {
                    val entry: ZipEntry = iterator.nextElement()
                    val entryName = entry.name.replace("\\", "/")
                    if (entryName.contains("../")) {
                        // Entries that could escape the destination directory are skipped
                    } else if (!n_2.j(destDir, unzippedFiles, zip, entry, entryName)) {
                        break
                    }
                }
            }
        }
        File(zipFilePath).delete()
        packageInfo.filePath = destDirPath
        latch.countDown()
    }
}
