/*
 * Chains the two mission toast animations. Type 1, on the end of the start animation, starts
 * mAnimatorEnd after 4000 ms with a type 0 listener. Type 0 hides the toast once that animation
 * ends.
 */
package group.deny.app.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ReaderAnimatorListener(
    private val activity: ReaderActivity,
    private val type: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (type == 0) {
            super.onAnimationEnd(animation)
            activity.mMissionToastView.visibility = View.GONE
        } else {
            super.onAnimationEnd(animation)
            activity.mAnimatorEnd.startDelay = 4000L
            activity.mAnimatorEnd.addListener(ReaderAnimatorListener(activity, 0))
            activity.mAnimatorEnd.start()
        }
    }
}
