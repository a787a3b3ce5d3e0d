/*
 * Handles the result of an archive download. On success it streams the body into the file at path
 * and calls unzip on the ZipExtractTask. On any failure it sets updated.element to false and
 * counts down latch, which releases whatever waits on it. Only kind 0 does anything; for other
 * kinds both callbacks return at once.
 */
package com.elritix.compontent.jsbridge.offline.net

import app.offline.OfflineConfig
import app.offline.ZipExtractTask
import com.facebook.appevents.i_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Kind 0 writes a downloaded archive to a file for a ZipExtractTask. owner and path hold different
 * types per kind and are cast by kind.
 */
class DispatchingCallback : Callback {
    val kind: Int
    val owner: Any
    val path: Any

    constructor(loadTask: ZipExtractTask, path: String) {
        kind = 0
        owner = loadTask
        this.path = path
    }

    override fun onResponse(call: Call, response: Response) {
        if (kind == 0) {
            val root = OfflineConfig.ROOT_DIR_PATH
            val dir = File(root)
            if (!dir.exists()) dir.mkdirs()

            val file = File(path as String)
            val body = response.body ?: return
            val loadTask = owner as ZipExtractTask
            // A non-2xx response is a failure: the body is closed and the task released without
            // writing.
            if (!response.isSuccessful) {
                body.close()
                loadTask.updated.element = false
                loadTask.latch.countDown()
                return
            }
            val source = body.byteStream()
            body.contentLength()
            // Writing goes ahead only when i_2.b(file) returns true; otherwise the same failure
            // signalling runs.
            if (source != null && i_2.b(file)) {
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    // Copies in 2048-byte chunks, e.g. a 5000-byte body is written as 2048, 2048
                    // and 904 bytes before read returns -1.
                    val buf = ByteArray(2048)
                    while (true) {
                        val read = source.read(buf)
                        if (read == -1) {
                            // Flushing first puts the whole archive in the file before unzip; this
                            // path itself sets neither updated nor latch.
                            fos.flush()
                            loadTask.unzip()
                            break
                        }
                        fos.write(buf, 0, read)
                    }
                } catch (e: Exception) {
                    e.toString()
                    loadTask.updated.element = false
                    loadTask.latch.countDown()
                } finally {
                    // Runs on every exit from the copy; an IOException while closing is swallowed.
                    try {
                        source.close()
                        fos?.close()
                    } catch (ignored: IOException) {
                    }
                }
            } else {
                file.toString()
                body.close()
                loadTask.updated.element = false
                loadTask.latch.countDown()
            }
            return
        }
    }

    /**
     * Called when the request fails without a response; failure is signalled the same way.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (kind == 0) {
            val define = owner as ZipExtractTask
            e.toString()
            define.updated.element = false
            define.latch.countDown()
            return
        }
    }
}
