/*
 * Handles horizontal dragging of a Material side sheet using fields of the SideSheetBehavior it
 * wraps. The horizontal position is clamped to edge-dependent bounds while the top stays fixed.
 * Each move adjusts the sheet container's margin and reports a slide fraction to every registered
 * SideSheetCallback. On release, a target of 3 or 5 is chosen and handed to sheet.F. Every step
 * branches on the edge held by sheet.a_3: 0 takes one side and any other value takes the mirror.
 */
package app.sidesheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetCallback
import kotlin.math.abs
import p.f_2

class SideSheetDragCallback(private val sheet: SideSheetBehavior<*>) :
        f_2() {

    /**
     * Edge 0 bounds left between -behavior.l and behavior.o; other edges bound it between
     * helper.outerOffset and behavior.m. For example, bounds of 100..400 hold a left of 450 at
     * 400. coerceIn throws IllegalArgumentException if the lower bound exceeds the upper.
     */
    override fun c(child: View, left: Int): Int {
        val helper = sheet.a_3
        val edge = helper.edge
        val minLeft = when (edge) {
            0 -> {
                -helper.behavior.l
            }
            else -> {
                helper.outerOffset
            }
        }
        val edge2 = helper.edge.toInt()
        val maxLeft = when (edge2) {
            0 -> {
                helper.behavior.o
            }
            else -> {
                helper.behavior.m
            }
        }
        return left.coerceIn(minLeft, maxLeft)
    }

    /**
     * Returning the current top keeps the child from moving vertically.
     */
    override fun d(child: View, top: Int): Int {
        return child.top
    }

    override fun j(child: View): Int {
        return sheet.l + sheet.o
    }

    /**
     * Reacts only to state 1 while sheet.g is set; every other case does nothing.
     */
    override fun q(state: Int) {
        if (state == 1) {
            if (sheet.g) {
                sheet.D(1)
                return
            }
        }
    }

    override fun r(
            changedView: View,
            left: Int,
            top: Int
    ) {
        (sheet.q?.get() as View?)?.let { sheetContainer ->
            val layoutParams = sheetContainer.layoutParams as ViewGroup.MarginLayoutParams? ?: return@let
            val helper = sheet.a_3
            val behavior = helper.behavior
            val childLeft = changedView.left
            val childRight = changedView.right
            // Both branches act only while the child's left is at most behavior.m. Edge 0 sets the
            // left margin to the child's right. Other edges set the right margin to the gap, so
            // m=900 and left=700 give 200.
            when(helper.edge) {
                0 -> {
                    if (childLeft <= behavior.m) {
                        layoutParams.leftMargin = childRight
                    }
                }
                else -> {
                    val limit = behavior.m
                    if (childLeft <= limit) {
                        layoutParams.rightMargin = limit - childLeft
                    }
                }
            }
            sheetContainer.layoutParams = layoutParams
        }
        val callbacks = sheet.v
        if (!callbacks.isEmpty()) {
            val helper = sheet.a_3
            // The share of the way from the hidden (inner) offset to the expanded (outer) one.
            val slideOffset = when (helper.edge) {
                // For example, edge 0 with inner 0, outer 300 and left 150 gives 0.5. The other
                // branch mirrors this, so moving toward the outer offset raises the value on both
                // sides. Equal offsets give a float division by zero, which yields infinity or NaN
                // rather than throwing.
                0 -> {
                    (left - helper.innerOffset).toFloat() / (helper.outerOffset - helper.innerOffset)
                }
                else -> {
                    (helper.innerOffset - left).toFloat() / (helper.innerOffset - helper.outerOffset)
                }
            }
            // Each entry is cast to SideSheetCallback, so an entry of another type throws
            // ClassCastException.
            val iterator = callbacks.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as SideSheetCallback).onSlide(changedView, slideOffset)
            }
        }
    }

    override fun s(releasedChild: View, xvel: Float, yvel: Float) {
        val helper = sheet.a_3
        // The released view and true are passed with the computed target.
        sheet.F(
                releaseTarget(releasedChild, xvel, yvel, helper),
                releasedChild,
                true
        )
    }

    private fun releaseTarget(
            releasedChild: View,
            forceVelocityX: Float,
            yvel: Float,
            helper: SideSheetEdgeHelper
    ): Int {
        val edge = helper.edge
        val behavior = helper.behavior
        // Positive x velocity on edge 0, or negative x velocity on other edges, returns 3 straight
        // away, before the position is looked at.
        if (edge == 0) {
            if (forceVelocityX > 0f) {
                return 3
            }
        } else {
            if (forceVelocityX < 0f) {
                return 3
            }
        }
        val finalLeft =
                if (edge == 0) {
                    releasedChild.left
                } else {
                    releasedChild.right
                }.toFloat()

        val swipeVelocityThreshold = 500
        // When the release position plus behavior.k times the x velocity exceeds 0.5 in magnitude,
        // a mostly horizontal release faster than 500 returns 5. Otherwise the position is
        // compared with a halfway point. For example, edge 0 with outer 600 and inner 0 gives 5
        // when the child's right is below 300.
        if (abs(finalLeft + behavior.k * forceVelocityX) > 0.5f) {
            val isHorizontalDrag = abs(forceVelocityX) > abs(yvel)
            if (isHorizontalDrag &&
                            abs(forceVelocityX) > swipeVelocityThreshold
            ) {
                return 5
            }
            return if (edge == 0) {
                if (releasedChild.right <
                                (helper.outerOffset - helper.innerOffset) / 2) {
                    5
                } else {
                    3
                }
            } else {
                if (releasedChild.left >
                                (helper.outerOffset + helper.innerOffset) / 2) {
                    5
                } else {
                    3
                }
            }
        }
        // A zero or mostly vertical velocity picks the offset nearest the child's left: 3 for
        // outer and 5 for inner, with ties going to 5. Any other velocity returns 5.
        if (forceVelocityX == 0f || !(abs(forceVelocityX) > abs(yvel))) {
            if (abs(releasedChild.left - helper.outerOffset) < abs(releasedChild.left - helper.innerOffset)) {
                return 3
            }
            return 5
        }
        return 5
    }

    /**
     * Returns false while sheet.h equals 1. Otherwise it returns true only when child is the very
     * view held in sheet.p, so an empty reference gives false.
     */
    override fun t(pointerId: Int, child: View): Boolean {
        if (sheet.h == 1) {
            return false
        }
        return sheet.p?.get() === child
    }
}
