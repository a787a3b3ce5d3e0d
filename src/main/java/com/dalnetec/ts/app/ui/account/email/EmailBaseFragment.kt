/*
 * Gives email-flow fragments four horizontal slide animations for a ConstraintLayout. Each lasts
 * 400 ms and moves translationX between 0 and the full screen width while changing alpha. Each
 * call builds a new ObjectAnimator, stores it in that direction's field and attaches a
 * SlideAnimatorListener with a mode id from 0 to 3. The in-animations pass the fragment before the
 * view, the out-animations the reverse. onDestroyView cancels whichever stored animators are still
 * running.
 */
package com.dalnetec.ts.app.ui.account.email

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalnetec.ts.app.BaseVbFragment

abstract class EmailBaseFragment<VB : androidx.viewbinding.ViewBinding> : BaseVbFragment<VB>() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    //Define Animations
    private var leftInAnimator: ObjectAnimator? = null
    private var rightInAnimator: ObjectAnimator? = null
    private var rightOutAnimator: ObjectAnimator? = null
    private var leftOutAnimator: ObjectAnimator? = null

    //Screen Width
    private val screenWidthLazy: Lazy<Float> = lazy {
        requireContext().resources.displayMetrics.widthPixels.toFloat()
    }
    private val screenWidth: Float by screenWidthLazy

    fun slideInFromLeft(view: ConstraintLayout) {
        // With a 1080-pixel screen, the view moves from -1080 to 0 while alpha goes from 0.5 to 1.
        // DEFAULT_FLAGS supplies both the end position and the listener id.
        leftInAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                -screenWidth,
                DEFAULT_FLAGS.toFloat()
            ),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1.0f)
        ).apply {
            duration = 400
            addListener(SlideAnimatorListener(this@EmailBaseFragment, view, DEFAULT_FLAGS))
            start()
        }
    }

    fun slideInFromRight(view: ConstraintLayout) {
        // Alpha stays at 1, so this animation only moves the view.
        rightInAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, screenWidth, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 1.0f)
        ).apply {
            duration = 400
            addListener(SlideAnimatorListener(this@EmailBaseFragment, view, 1))
            start()
        }
    }

    fun slideOutToLeft(view: ConstraintLayout) {
        leftOutAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -screenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.2f)
        ).apply {
            duration = 400
            addListener(SlideAnimatorListener(view, this@EmailBaseFragment, 2))
            start()
        }
    }

    fun slideOutToRight(view: ConstraintLayout) {
        rightOutAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, screenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f)
        ).apply {
            duration = 400
            addListener(SlideAnimatorListener(view, this@EmailBaseFragment, 3))
            start()
        }
    }

    /**
     * Only the latest animator per direction is held, so one replaced by a later call is not
     * cancelled here; fields never set stay null and are skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (leftInAnimator?.isRunning == true) leftInAnimator?.cancel()
        if (rightInAnimator?.isRunning == true) rightInAnimator?.cancel()
        if (rightOutAnimator?.isRunning == true) rightOutAnimator?.cancel()
        if (leftOutAnimator?.isRunning == true) leftOutAnimator?.cancel()
    }
}
