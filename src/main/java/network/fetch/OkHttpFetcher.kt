/*
 * Streams an image URL's bytes to an image-loading DataFetcher callback by issuing an asynchronous
 * HTTP call and acting as that call's Callback. loadData must come first, since it stores the
 * callback and the call that onResponse, onFailure and cancel use. A successful response is
 * wrapped in a ContentLengthInputStream, while other status codes and I/O errors go to
 * onLoadFailed. cleanup closes the stream and body kept by onResponse.
 */
package network.fetch

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher

import java.io.IOException
import java.io.InputStream

import model.ImageUrl

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.connection.RealCall

import util.ContentLengthInputStream

class OkHttpFetcher(
    val client: Call.Factory,
    val glideUrl: ImageUrl
) : DataFetcher<InputStream>, Callback {
    var stream: ContentLengthInputStream? = null
    var responseBody: ResponseBody? = null
    var callback: DataFetcher.DataCallback<in InputStream>? = null

    @Volatile
    var call: RealCall? = null

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun cleanup() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // Ignored
        }
        responseBody?.close()
        callback = null
    }

    /**
     * The body is kept even on failure, so cleanup can close it.
     */
    override fun onResponse(call: Call, response: Response) {
        responseBody = response.body
        if (response.isSuccessful) {
            val body = checkNotNull(responseBody)
            val contentLength = body.contentLength()
            val inputStream = responseBody!!.source().inputStream()
            stream = ContentLengthInputStream(inputStream, contentLength)
            callback!!.onDataReady(stream)
        } else {
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun getDataSource(): DataSource = DataSource.REMOTE

    /**
     * Copies every header from the URL model into the request; client must be an OkHttpClient or
     * the cast fails. The callback is stored before enqueue so that a fast response finds it.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder()
        requestBuilder.url(glideUrl.toUrlString())
        for ((key, value) in glideUrl.headers.asMap()) {
            requestBuilder.a(key as String, value as String)
        }
        val request = requestBuilder.build()
        this.callback = callback
        val okHttpClient = client as OkHttpClient
        call = RealCall(okHttpClient, request, false)
        call!!.enqueue(this)
    }

    override fun onFailure(call: Call, e: IOException) {
        callback!!.onLoadFailed(e)
    }
}
