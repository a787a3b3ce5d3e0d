/*
 * Serializes any request value to JSON with the given Moshi adapter and wraps the bytes as a
 * Retrofit request body tagged with the shared JSON media type.
 */
package converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import group.deny.app.reader.ReactiveUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class MoshiRequestBodyConverter(
    @JvmField val adapter: JsonAdapter<Any>
) : Converter<Any, RequestBody> {
    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        // Reading buffer.size bytes takes all the JSON written so far as one byte string.
        return buffer.readByteString(buffer.size)
            .toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = ReactiveUtils.parseMediaType("application/json; charset=UTF-8")
    }
}
