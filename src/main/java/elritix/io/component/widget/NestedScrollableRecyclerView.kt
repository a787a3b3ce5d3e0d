/*
 * A RecyclerView inside a ViewPager2 that decides, for each gesture, whether the pager or the list
 * gets the drag. After normal dispatch, every touch event goes to handleInterceptTouchEvent. That
 * method finds the nearest ViewPager2 ancestor, reads its orientation and toggles
 * requestDisallowInterceptTouchEvent on the parent. ACTION_DOWN sets downX, downY and
 * scrollHandled, and later ACTION_MOVE events read them, so a gesture relies on its down event
 * being seen first.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var scrollHandled = false
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Walks up past ancestors that are not a ViewPager2; with none found it returns null, and
     * touch handling is then left alone.
     */
    private fun getParentViewPager(): ViewPager2? {
        var parent: View? = parent as? View
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent as? View
        }
        return parent as? ViewPager2
    }

    fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        // The argument is a finger delta, so its sign is flipped: a rightward drag of dx = +30
        // asks canScrollHorizontally(-1). Any other orientation throws.
        val realDirection = -Math.signum(direction).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> canScrollHorizontally(realDirection)
            ViewPager2.ORIENTATION_VERTICAL -> canScrollVertically(realDirection)
            else -> throw IllegalArgumentException()
        }
    }

    fun handleInterceptTouchEvent(e: MotionEvent) {

        val parentViewPager = getParentViewPager()
        val orientation = parentViewPager?.orientation ?: return

        println("NestedScrollableRecyclerView handleInterceptTouchEvent--->${e.action}")

        // early return if child can't scroll in same direction as parent
        if (!canScrollInDirection(orientation, -1f) &&
            !canScrollInDirection(orientation, 1f)
        ) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            downX = e.x
            downY = e.y
            scrollHandled = false

            // Parents are blocked at first, so the pager cannot take the gesture before its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {

            // user input
            val dx = e.x - downX
            val dy = e.y - downY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // The movement along the pager's axis is halved, so it must be twice the other to
            // count as parallel: in a horizontal pager, dx = 40 and dy = 30 become 20 against 30,
            // which counts as perpendicular.
            val scaledDx = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1f else .5f

            // Movement must exceed the touch slop before the direction is decided.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {

                // Once scrollHandled is true, no branch below changes anything, so parents stay
                // blocked for the rest of the gesture.
                if (!scrollHandled && isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (!scrollHandled && canScrollInDirection(
                            orientation,
                            if (isVpHorizontal) dx else dy
                        )
                    ) {
                        // Child can scroll, disallow all parents to intercept
                        scrollHandled = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if (!scrollHandled) {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        handleInterceptTouchEvent(ev)
        return handled
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val handled = super.onInterceptTouchEvent(e)
        return handled
    }
}
