package http

import okhttp3.Protocol

/// A StatusLine object corresponds to the first line of an HTTP response:
/// as such as its code (200) and its message ("OK").
class StatusLine(
        val protocol: Protocol,
        val code: Int,
        val message: String) {

    override fun toString(): String {
        val result = StringBuilder()
        // Every protocol except HTTP/1.0, including HTTP/2, is written as HTTP/1.1.
        result.append(if (protocol === Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
        result.append(' ').append(code).append(' ').append(message)
        return result.toString()
    }
}
