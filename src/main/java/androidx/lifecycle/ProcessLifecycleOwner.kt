/*
 * Process-wide lifecycle registry driven by counters a and b of started and resumed activities.
 */
package androidx.lifecycle

import android.os.Handler

class ProcessLifecycleOwner : d0_2 {
    var a = 0
    var b = 0
    var handler: Handler? = null
    var c = true
    var d = true
    val registry = LifecycleRegistry(this)
    val g = u0_2(this)
    val initializationListener = y0_2(this)

    override fun getLifecycle(): Lifecycle = registry

    fun activityResumed() {
        b += 1
        // On the first resume, sends ON_RESUME once while c holds; afterwards it removes pending g
        // from handler, which must already be set.
        if (b == 1) {
            if (c) {
                registry.e(Lifecycle.Event.ON_RESUME)
                c = false
            } else {
                handler!!.removeCallbacks(g)
            }
        }
    }

    companion object {
        val i = ProcessLifecycleOwner()
    }
}
