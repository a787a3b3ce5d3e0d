/*
 * Wraps an HttpURLConnection as a NetworkResponse: the status and message come straight from the
 * connection, the headers are flattened into name and value pairs, and the body is read in full on
 * request.
 */
package http

import java.net.HttpURLConnection
import network.Headers
import network.NetworkResponse

/** A response read from an HttpURLConnection. */
class UrlConnectionResponse(@JvmField val connection: HttpURLConnection) : NetworkResponse {
    override fun code(): Int = connection.responseCode

    override fun message(): String? = connection.responseMessage

    override fun headers(): Headers {
        // The status line has a null key, so it is dropped. A header with two values becomes two
        // pairs.
        val fields = connection.headerFields.filterKeys { it != null }.flatMap { (name, values) -> values.map { name!! to it } }
        return object : Headers {
            override fun size(): Int = fields.size

            override fun name(index: Int): String = fields[index].first

            override fun value(index: Int): String = fields[index].second
        }
    }

    override fun body(): NetworkResponse.Body = object : NetworkResponse.Body {
        override fun bytes(): ByteArray {
            val stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
            return stream?.use { it.readBytes() } ?: ByteArray(0)
        }
    }
}
