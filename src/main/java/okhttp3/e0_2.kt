package okhttp3

import okio.BufferedSink
import okio.source
import java.io.File

/** OkHttp's request body that sends a file's bytes (RequestBody.create(contentType, file)); the app passes kind 0. */
class e0_2(private val contentType: MediaType?, private val file: File, kind: Int) : RequestBody() {

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { sink.writeAll(it) }
    }
}
