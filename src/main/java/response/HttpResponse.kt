package response

/** The answer to an HTTP call: status, messages, headers, body and when it was sent and received. */
class HttpResponse(
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField val responseMessage: String?,
    @JvmField val headers: Map<*, *>,
    @JvmField val body: ByteArray?,
    @JvmField val sentAt: Long,
    @JvmField val receivedAt: Long
)
