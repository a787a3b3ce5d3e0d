package com.evbetor.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class AndroidBug5497Workaround(activity: FragmentActivity) {
    // The fragment that builds this clears content, contentChild and layoutObserver when its view
    // goes, and adds or removes layoutCallback on the observer as it resumes and pauses.
    var content: ViewGroup?
    var contentChild: View?
    private val contentParams: FrameLayout.LayoutParams

    var layoutObserver: ViewTreeObserver? = null
    val layoutCallback: () -> Unit
    private val visibleRect = Rect()

    /**
     * Starting at 0 means the first layout with a non-zero visible height always applies it.
     */
    private var previousHeight = 0

    init {
        // Construction needs setContentView done: getChildAt(0) must return a view whose params
        // are FrameLayout.LayoutParams, or this throws.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val child = contentView.getChildAt(0)
        content = contentView
        contentChild = child
        contentParams = child.layoutParams as FrameLayout.LayoutParams
        // Resizes the content child to the visible window height whenever it changes
        layoutCallback = {
            // Does nothing once the fragment has let go of the content child.
            contentChild?.let { view ->
                view.getWindowVisibleDisplayFrame(visibleRect)
                val visibleHeight = visibleRect.bottom - visibleRect.top
                if (visibleHeight != previousHeight) {
                    // Example: a visible frame with top 72 and bottom 1200 sets the height to 1128.
                    contentParams.height = visibleHeight
                    view.requestLayout()
                    previousHeight = visibleHeight
                }
            }
        }
    }
}
