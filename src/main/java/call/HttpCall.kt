package call

/** One HTTP request as it is sent: its method, address and body. */
class HttpCall(@JvmField val method: String, @JvmField val url: String, @JvmField val body: ByteArray? = null)
