package instrument

import okhttp3.OkHttpClient

/** Makes the HTTP client that the download tasks send their requests through. */
object ContainerFactory {
    @JvmStatic
    fun create(): OkHttpClient = OkHttpClient()
}
