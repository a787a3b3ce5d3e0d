/*
 * Drives a Material bottom sheet's drag through DragCallback hooks, reading and setting the
 * behavior's fields directly. When a drag starts and K is set, the sheet moves to STATE_DRAGGING.
 * Each position change is handed to F. On release, the velocities and the child's top choose a
 * target state, which is passed to R. Capture is refused while already dragging, when b0 is set,
 * or when expanded content can still scroll up. Horizontal position never changes.
 */
package app.sheet

import android.view.View
import app.drag.DragCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import kotlin.jvm.internal.n_2
import kotlin.math.abs

class BottomSheetDragCallback(val sheet: BottomSheetBehavior<*>) : DragCallback() {

  override fun onViewDragStateChanged(state: Int) {
    // 1: the view is being dragged
    if (state == 1 && sheet.K) {
      sheet.P(STATE_DRAGGING)
    }
  }

  override fun onViewPositionChanged(
    changedView: View,
    left: Int,
    top: Int
  ) {
    sheet.F(top)
  }

  override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
    val targetState =
      sheet.run {
        if (yvel < 0) { // Moving up
          // With b set, an upward release always expands; otherwise a top below E stops half
          // expanded, so top 600 with E 400 gives STATE_HALF_EXPANDED.
          if (b) {
            STATE_EXPANDED
          } else {
            val currentTop = releasedChild.top
            System.currentTimeMillis()
            if (currentTop > E) STATE_HALF_EXPANDED else STATE_EXPANDED
          }
        } else if (I && Q(releasedChild, yvel)) {
          // Hideable sheet: hide on a fast downward fling or when released below the midpoint.
          if (abs(xvel) < abs(yvel) && yvel > d) STATE_HIDDEN else if (releasedChild.top > (T + J()) / 2) {
            // With T 2000 and J() 200 the midpoint is 1100, so a release at top 1200 hides the
            // sheet.
            STATE_HIDDEN
          } else if (b || abs(releasedChild.top - J()) < abs(releasedChild.top - E)) {
            STATE_EXPANDED
          } else {
            STATE_HALF_EXPANDED
          }
        } else if (yvel == 0f || abs(xvel) > abs(yvel)) {
          // Settle the sheet into the nearest state
          val currentTop = releasedChild.top
          val expandedStateTop =
            if (b) {
              // For example, top 500 with D 300 and G 900 is 200 from D and 400 from G, so the
              // sheet expands.
              if (abs(currentTop - D) < abs(currentTop - G)) STATE_EXPANDED else STATE_COLLAPSED
            } else { // Find the closer state: expanded, half expanded or collapsed.

              val halfExpandedStateTop = E
              if (currentTop < halfExpandedStateTop) {
                // Above E the raw top is compared with its distance to G; top 100 with G 900 gives
                // 100 < 800, so the sheet expands.
                if (currentTop < abs(currentTop - G)) {
                  STATE_EXPANDED
                } else {
                  STATE_HALF_EXPANDED
                }
              } else {
                // Below E the nearer of E and G wins, and a tie goes to collapsed.
                if (abs(currentTop - halfExpandedStateTop) < abs(currentTop - G)) {
                  STATE_HALF_EXPANDED
                } else {
                  STATE_COLLAPSED
                }
              }
            }
          expandedStateTop
        } else {
          // Moving down: settle the sheet into the half expanded or collapsed state
          val currentTop = releasedChild.top
          val expandedStateTop =
            if (!b) {
              val halfExpandedStateTop = E
              if (abs(currentTop - halfExpandedStateTop) < abs(currentTop - G)) {
                STATE_HALF_EXPANDED
              } else {
                STATE_COLLAPSED
              }
            } else {
              STATE_COLLAPSED
            }
          expandedStateTop
        }
      }
    sheet.run { R(targetState, releasedChild, true) }
  }

  override fun getViewVerticalDragRange(): Int {
    return if (sheet.I) {
      sheet.T
    } else {
      sheet.G
    }
  }

  override fun clampViewPositionVertical(child: View, top: Int): Int {
    // The result comes from n_2.d, given the proposed top, J() and the drag range.
    return n_2.d(top, sheet.J(), getViewVerticalDragRange())
  }

  override fun clampViewPositionHorizontal(child: View, left: Int): Int {
    // Returning the current left pins the sheet horizontally.
    return child.left
  }

  override fun tryCaptureView(pointerId: Int, child: View): Boolean {
    val state = sheet.L
    // A new capture is refused while a drag is already under way.
    if (state == STATE_DRAGGING) {
      return false
    }
    if (sheet.b0) {
      return false
    }
    // When expanded and the pointer matches Z, a view held in V that can still scroll up keeps the
    // gesture.
    if (state == STATE_EXPANDED && sheet.Z == pointerId) {
      val scroll = sheet.V?.get() as View?
      if (scroll != null && scroll.canScrollVertically(-1)) {
        // Let the content scroll up
        return false
      }
    }
    System.currentTimeMillis()
    // Only the view held by U can be captured; a null or cleared reference refuses capture.
    return sheet.U != null && sheet.U!!.get() === child
  }
}
