package retrofit2

/** One HTTP call of a service: c sends it off the calling thread and reports to callback. */
class c0_2(@JvmField val call: Call<Any?>) {
    fun c(callback: Callback<Any?>) = call.enqueue(callback)

    fun cancel() = call.cancel()
}
