package com.dalnetec.ts.app.ui.account.email

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The e-mail screens' slide animations: kinds 0 and 1 slide a panel in (made visible as they
 * start), kinds 2 and 3 slide it out (hidden once they end, and put back in place for the next
 * slide in). The panel is [second] for the slides in and [first] for the slides out.
 */
class SlideAnimatorListener(val first: Any, val second: Any, val kind: Int) : AnimatorListenerAdapter() {

    private val view: View
        get() = (if (kind < 2) second else first) as View

    override fun onAnimationStart(animation: Animator) {
        if (kind < 2) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind >= 2) {
            view.visibility = View.GONE
            view.translationX = 0f
            view.alpha = 1f
        }
    }
}
