/*
 * Works out RecyclerView item insets from four dp spacings, converted to pixels on each call.
 * There are separate rules for vertical grids, horizontal grids, and vertical or horizontal linear
 * lists. Grid items split the cross-axis spacing so that every item loses the same amount and
 * neighbours sit a fixed gap apart; linear items split each gap between neighbours into two
 * halves.
 */
package app.ui.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import com.google.android.gms.ads.internal.overlay.h_2

class SpacingItemDecoration : RecyclerView.ItemDecoration {
    val endSpacing: Int
    val innerSpacing: Int
    val rowSpacing: Int
    val startSpacing: Int

    constructor(params: h_2) : super() {
        val start: Int = params.a
        val end: Int = params.b
        this.startSpacing = start
        this.endSpacing = end
        this.innerSpacing = params.c
        this.rowSpacing = params.d
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val manager = parent.layoutManager
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        // Checked before LinearLayoutManager because GridLayoutManager is a subclass of it; 1
        // below is the vertical orientation.
        if (manager is GridLayoutManager) {
            if (manager.orientation == 1) {
                val ss: Int = manager.spanCount
                val itemIndex: Int = parent.getChildAdapterPosition(view)
                val column: Int = itemIndex % ss
                val s =
                    ((ToastUtils.dpToPx(this.startSpacing.toFloat())
                        .toInt()) + ToastUtils.dpToPx(this.endSpacing.toFloat())
                        .toInt()).toFloat()
                val e = ToastUtils.dpToPx(this.innerSpacing.toFloat())
                // Total horizontal spacing of one row, shared out evenly between the columns
                val v = ((ss - 1) * e + 2 * s).toFloat()
                val p: Float
                val q: Float
                // Each item gets v/ss in total, column c's right inset plus column c+1's left
                // inset equals e, and both outer edges get s. For example, ss 3, e 8 and s 20 give
                // v 56, so the columns get left/right insets of 20/-1, 9/9 and -1/20, truncated
                // toward zero.
                outRect.left = ((e - v / ss.toFloat()) * column.toFloat() + s).toInt()
                p = (column.toFloat() + 1f) * v
                q = ss.toFloat()
                outRect.right = (p / q - column.toFloat() * e - s).toInt()
                if (itemIndex < ss) {
                    outRect.top = ToastUtils.dpToPx(0f).toInt()
                } else {
                    outRect.top = ToastUtils.dpToPx(this.rowSpacing.toFloat()).toInt()
                }
                // Integer division rounds down here: 7 items in 3 columns give (2 - 1) * 3 = 3, so
                // items from index 3 onward get a bottom inset of 0.
                if (itemIndex >= (itemCount / ss - 1) * ss) {
                    outRect.bottom = ToastUtils.dpToPx(0f).toInt()
                }
            } else {
                val ss: Int = manager.spanCount
                val itemIndex: Int = parent.getChildAdapterPosition(view)
                val column: Int = itemIndex % ss
                // With s at 0 and e at rowSpacing, the outer spans get no inset and neighbouring
                // spans sit rowSpacing apart; for example, 2 spans with e 10 give top/bottom
                // insets of 0/5 and 5/0.
                val z: Float = 0f
                val s = ((ToastUtils.dpToPx(z)) + ToastUtils.dpToPx(z))
                val e = ToastUtils.dpToPx(this.rowSpacing.toFloat())
                // Total vertical spacing of one column, shared out evenly between the rows
                val vd = ((ss - 1) * e + s).toFloat()
                val p: Float
                val q: Float
                outRect.top = ((e - vd / ss.toFloat()) * column.toFloat() + s).toInt()
                p = (column.toFloat() + 1f) * vd
                q = ss.toFloat()
                outRect.bottom = (p / q - column.toFloat() * e - s).toInt()
                if (itemIndex < ss) {
                    outRect.left = ToastUtils.dpToPx(this.startSpacing.toFloat()).toInt()
                } else {
                    outRect.left = ToastUtils.dpToPx(this.innerSpacing.toFloat()).toInt()
                }
                // Ceiling division finds the last group along the scroll axis: 5 items in 2 spans
                // give (3 - 1) * 2 = 4, so only index 4 gets endSpacing.
                if (itemIndex >= ((itemCount + ss - 1) / ss - 1) * ss) {
                    outRect.right = ToastUtils.dpToPx(this.endSpacing.toFloat()).toInt()
                }
            }
        } else if (manager is LinearLayoutManager) {
            val itemIndex: Int = parent.getChildAdapterPosition(view)
            val orientation: Int = manager.orientation
            // 0 is horizontal and 1 is vertical; any other value leaves the insets as super set
            // them.
            if (orientation != 0) {
                if (orientation == 1) {
                    outRect.left = ToastUtils.dpToPx(this.startSpacing.toFloat()).toInt()
                    outRect.right = ToastUtils.dpToPx(this.endSpacing.toFloat()).toInt()
                    if (itemIndex == 0) {
                        outRect.top = ToastUtils.dpToPx(0f).toInt()
                    } else {
                        // Half the spacing goes on each side of a joint, so two neighbours add up
                        // to rowSpacing; an odd pixel value loses one pixel to integer division.
                        outRect.top = ToastUtils.dpToPx(this.rowSpacing.toFloat())
                            .toInt() / 2
                    }
                    if (itemIndex == itemCount - 1) {
                        outRect.bottom = ToastUtils.dpToPx(0f).toInt()
                    } else {
                        outRect.bottom = ToastUtils.dpToPx(this.rowSpacing.toFloat())
                            .toInt() / 2
                    }
                }
            } else {
                if (itemIndex == 0) {
                    outRect.left = ToastUtils.dpToPx(this.startSpacing.toFloat()).toInt()
                } else {
                    // Same halving as the vertical list, using innerSpacing between columns.
                    outRect.left = ToastUtils.dpToPx(this.innerSpacing.toFloat()).toInt() / 2
                }
                if (itemIndex == itemCount - 1) {
                    outRect.right = ToastUtils.dpToPx(this.endSpacing.toFloat()).toInt()
                } else {
                    outRect.right = ToastUtils.dpToPx(this.innerSpacing.toFloat()).toInt() / 2
                }
                val z: Float = 0f
                outRect.top = ToastUtils.dpToPx(z).toInt()
                outRect.bottom = ToastUtils.dpToPx(z).toInt()
            }
        }
    }
}
