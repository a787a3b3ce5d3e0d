package com.elritix.compontent.jsbridge.offline.net

import app.offline.OfflineConfig
import app.offline.ZipExtractTask
import com.facebook.appevents.i_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import retrofit2.OkHttpCall
import retrofit2.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Kind 0 writes a downloaded archive to a file for a ZipExtractTask. Kind 1 passes an OkHttp
 * response back to a Retrofit callback. owner and path hold different types per kind and are cast
 * by kind.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback : Callback {
    val kind: Int
    val owner: Any
    val path: Any

    constructor(loadTask: ZipExtractTask, path: String) {
        kind = 0
        owner = loadTask
        this.path = path
    }

    constructor(call: OkHttpCall<Any?>, callback: retrofit2.Callback<Any?>) {
        kind = 1
        path = call
        owner = callback
    }

    override fun onResponse(call: Call, response: Response) {
        if (kind == 0) {
            val root = OfflineConfig.rootDirPath
            val dir = File(root)
            // The offline root directory must exist before the file is written.
            if (!dir.exists()) dir.mkdirs()

            val file = File(path as String)
            val body = response.body ?: return
            val loadTask = owner as ZipExtractTask
            val source = body.byteStream()
            body.contentLength()
            if (source != null && i_2.b(file)) {
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    // Copies in 2048-byte chunks until read returns -1.
                    val buf = ByteArray(2048)
                    while (true) {
                        val read = source.read(buf)
                        if (read == -1) {
                            fos.flush()
                            // Reached only after the whole stream is written and flushed.
                            loadTask.login()
                            break
                        }
                        fos.write(buf, 0, read)
                    }
                } catch (e: Exception) {
                    e.toString()
                    // On a write failure the task is marked failed and its latch released, so a
                    // waiting thread does not block.
                    loadTask.success.element = false
                    loadTask.latch.countDown()
                } finally {
                    // Both streams are closed here, and close errors are ignored.
                    try {
                        source.close()
                        fos?.close()
                    } catch (ignored: IOException) {
                    }
                }
            } else {
                file.toString()
            }
            return
        }
        val call1 = path as OkHttpCall<Any?>
        val response1: retrofit2.Response<Any?>
        try {
            // Parse failures go to onFailure; fatal errors are rethrown.
            response1 = call1.parseResponse(response)
        } catch (t: Throwable) {
            Utils.throwIfFatal(t)
            notifyFailure(t)
            return
        }
        try {
            (owner as retrofit2.Callback<Any?>).onResponse(call1, response1)
        } catch (t: Throwable) {
            // Errors thrown by the Retrofit callback are printed, not sent to onFailure, so it is
            // never notified twice.
            Utils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (kind == 0) {
            val define = owner as ZipExtractTask
            e.toString()
            // A network failure marks the task failed and releases its latch.
            define.success.element = false
            define.latch.countDown()
            return
        }
        notifyFailure(e)
    }

    fun notifyFailure(e: Throwable) {
        try {
            (owner as retrofit2.Callback<Any?>).onFailure(path as OkHttpCall<Any?>, e)
        } catch (t: Throwable) {
            Utils.throwIfFatal(t)
            t.printStackTrace()
        }
    }
}
