/*
 * Scroll task posted to the tester's scroller: type 0 defers to TestRunScrollDown.scrollDown, and
 * any other type jumps to the bottom with FOCUS_DOWN.
 */
package com.dalnetec.ts.app.ui.setting

import android.view.View

class ScrollRunnable(private val activity: NetworkTesterActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                TestRunScrollDown.scrollDown(activity)
            }
            else -> {
                activity.scroller.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
