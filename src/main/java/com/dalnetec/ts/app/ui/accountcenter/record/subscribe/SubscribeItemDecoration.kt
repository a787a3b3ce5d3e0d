/*
 * Sets the spacing around list rows, with the layout chosen by the mode from the constructor. Each
 * branch first calls super, which zeroes the rect, so only the edges set here get a gap. Mode 0
 * gives the first and last rows a bottom gap. Mode 1 pads every row on all sides, with a top gap
 * only on the first row. Any other mode adds a top gap to every row and a bottom gap to the last
 * coupon row.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.ui.coupon.CouponListFragment
import app.billing.ToastUtils

public class SubscribeItemDecoration : RecyclerView.ItemDecoration {

    /** 0 and 1 select the record list offsets, any other value is for CouponListFragment */
    private val mode: Int
    private val fragment: Fragment?

    constructor(fragment: Fragment, mode: Int) : super() {
        this.fragment = fragment
        this.mode = mode
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter
                if (adapter != null) {
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.bottom = ToastUtils.dpToPx(2)
                    }
                    // With a single item, position 0 is also the last, so the 8 dp bottom
                    // overwrites the 2 dp set above.
                    if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                        outRect.bottom = ToastUtils.dpToPx(8)
                    }
                }
            }
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ToastUtils.dpToPx(14)
                }
                outRect.bottom = ToastUtils.dpToPx(14)
                outRect.left = ToastUtils.dpToPx(20)
                outRect.right = ToastUtils.dpToPx(20)
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = ToastUtils.dpToPx(12)
                // The last row is found from the fragment's adapter data size, not from
                // parent.adapter, so this mode needs a CouponListFragment.
                outRect.bottom =
                    if (parent.getChildAdapterPosition(view) == (fragment as CouponListFragment).adapter.data.size - 1) ToastUtils.dpToPx(
                        12
                    ) else 0
            }
        }
    }
}
