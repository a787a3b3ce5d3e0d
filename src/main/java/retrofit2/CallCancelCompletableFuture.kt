package retrofit2

import java.util.concurrent.CompletableFuture

/**
 * The future of a call's body; cancelling it cancels the call. Retrofit's own
 * CompletableFutureCallAdapterFactory.CallCancelCompletableFuture is package-private, so the app
 * keeps this copy of it.
 */
class CallCancelCompletableFuture(@JvmField val call: Call<Any?>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
