package tb

import java.io.File

/**
 * The report folders of the crash reporter (b: its three folders d, e and f); a() deletes the
 * files and folders it is given, with everything under them.
 */
class a(@JvmField val b: Folders) {

    class Folders(@JvmField val d: File, @JvmField val e: File, @JvmField val f: File)

    companion object {
        @JvmStatic
        fun a(files: List<File>) {
            for (file in files) {
                file.deleteRecursively()
            }
        }
    }
}
