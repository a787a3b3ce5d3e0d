package network

/** A network response: status, message, headers and body. */
interface NetworkResponse {
    fun code(): Int

    fun message(): String?

    fun headers(): Headers

    fun body(): Body

    interface Body {
        fun bytes(): ByteArray
    }
}
