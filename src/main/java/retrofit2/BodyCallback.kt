package retrofit2

/**
 * A call's callback that completes future c with the response body (kind 0), or with the
 * response itself (any other kind); a failed call or an unsuccessful response fails it.
 * Retrofit's own CompletableFutureCallAdapterFactory.BodyCallAdapter.BodyCallback is package-private,
 * so the app keeps this copy of it.
 */
class BodyCallback(@JvmField val adapter: Any?, @JvmField val kind: Int, @JvmField val c: Any?) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val future = c as CallCancelCompletableFuture
        if (kind != 0) {
            future.complete(response)
        } else if (response.isSuccessful) {
            future.complete(response.body())
        } else {
            future.completeExceptionally(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (c as CallCancelCompletableFuture).completeExceptionally(t)
    }
}
