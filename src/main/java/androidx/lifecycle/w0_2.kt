/*
 * Forwards activity callbacks to the process owner: post-resume goes to activityResumed, and the
 * first post-start sends ON_START once while d is set.
 */
package androidx.lifecycle

import android.app.Activity

class w0_2(private val owner: ProcessLifecycleOwner) : m_2() {
    override fun onActivityPostResumed(activity: Activity) {
        owner.activityResumed()
    }

    override fun onActivityPostStarted(activity: Activity) {
        owner.a += 1
        if (owner.a == 1 && owner.d) {
            owner.registry.e(Lifecycle.Event.ON_START)
            owner.d = false
        }
    }
}
