/*
 * Registers an observer built from this controller and the parent job on the lifecycle, or, if the
 * registry is already DESTROYED, runs a() at once instead.
 */
package androidx.lifecycle

import androidx.core.view.r_2
import kotlinx.coroutines.f1_2

class LifecycleController(
    val lifecycle: Lifecycle,
    val minState: Lifecycle.State,
    val dispatchQueue: k_2,
    parentJob: f1_2
) {
    val observer = r_2(this, 1, parentJob)

    init {
        if ((lifecycle as LifecycleRegistry).c == Lifecycle.State.DESTROYED) {
            parentJob.a(null)
            a()
        } else {
            lifecycle.a(observer)
        }
    }

    fun a() {
        lifecycle.b(observer)
        // Set before dispatchQueue.a() runs so that call sees the flag.
        dispatchQueue.b = true
        dispatchQueue.a()
    }
}
