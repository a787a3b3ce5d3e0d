package com.evbetor.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class AndroidBug5497Workaround(activity: FragmentActivity) {
    private val content: ViewGroup
    private val contentChild: View
    private val contentParams: FrameLayout.LayoutParams

    private var layoutObserver: ViewTreeObserver? = null
    private val layoutCallback: () -> Unit
    private val visibleRect = Rect()

    /**
     * Starting at 0 means the first layout with a non-zero visible height always applies it.
     */
    private var previousHeight = 0

    init {
        // Construction needs setContentView done: getChildAt(0) must return a view whose params
        // are FrameLayout.LayoutParams, or this throws.
        content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        contentChild = content.getChildAt(0)
        contentParams = contentChild.layoutParams as FrameLayout.LayoutParams
        // Resizes the content child to the visible window height whenever it changes
        layoutCallback = {
            contentChild.getWindowVisibleDisplayFrame(visibleRect)
            val visibleHeight = visibleRect.bottom - visibleRect.top
            if (visibleHeight != previousHeight) {
                // Example: a visible frame with top 72 and bottom 1200 sets the height to 1128.
                contentParams.height = visibleHeight
                contentChild.requestLayout()
                previousHeight = visibleHeight
            }
        }
    }
}
