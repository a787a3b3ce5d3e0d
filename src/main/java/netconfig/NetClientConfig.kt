package netconfig

import java.util.concurrent.TimeUnit

/**
 * The settings a network client is built with: connect, read and write timeouts with their units,
 * the interceptors and the hooks.
 */
class NetClientConfig {
    var connectTimeout: Long = 0L
    var readTimeout: Long = 0L
    var writeTimeout: Long = 0L
    var connectTimeoutUnit: TimeUnit = TimeUnit.MILLISECONDS
    var readTimeoutUnit: TimeUnit = TimeUnit.MILLISECONDS
    var writeTimeoutUnit: TimeUnit = TimeUnit.MILLISECONDS
    var interceptors: MutableList<okhttp3.Interceptor> = ArrayList()
    var hooks: Any? = null
}
