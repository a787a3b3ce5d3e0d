package util

import android.app.Activity
import io.reactivex.functions.Predicate

/**
 * Lets a result through only while the activity that asked for it is still alive, so a late result
 * never touches a finished screen. kind is the caller's tag for the request.
 */
class ActivityPredicate(private val activity: Activity, val kind: Int) : Predicate<Any?> {
    override fun test(value: Any): Boolean = !activity.isFinishing && !activity.isDestroyed
}
