package retrofit2

import java.util.concurrent.CompletableFuture

/** The future of a call's body; cancelling it cancels the call. */
class n_2(@JvmField val call: c0_2) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
