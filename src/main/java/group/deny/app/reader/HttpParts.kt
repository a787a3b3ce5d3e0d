package group.deny.app.reader

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Media types for request bodies, parsed by OkHttp. */
object MediaTypes {
    @JvmStatic
    fun parse(value: String): MediaType = value.toMediaType()
}

/** Form-data parts for multipart uploads, built by OkHttp. */
object MultipartParts {
    @JvmStatic
    fun createFormData(name: String, filename: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, filename, body)
}
