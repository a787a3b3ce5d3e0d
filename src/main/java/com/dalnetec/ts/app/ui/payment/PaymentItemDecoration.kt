/*
 * Sets the spacing around items in a RecyclerView, with the pattern chosen by type. Type 0 gives
 * the first item a 16dp left inset and later items 20dp. Any other type uses 20dp and 14dp and
 * adds an 8dp bottom gap. In both patterns, the item at the last index of list gets a 20dp right
 * inset.
 */
package com.dalnetec.ts.app.ui.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils

class PaymentItemDecoration(val list: List<*>, val type: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // The adapter position, not the child index, decides first and last, so recycled
                // views still get the right insets.
                val index = parent.getChildAdapterPosition(view)
                if (index == 0) {
                    outRect.left = ToastUtils.dp(16).toInt()
                } else {
                    outRect.left = ToastUtils.dp(20).toInt()
                }
                // list has to match the adapter's item count; otherwise the right inset lands on
                // the wrong item or on none.
                if (index == list.size - 1) {
                    outRect.right = ToastUtils.dp(20).toInt()
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                val index = parent.getChildAdapterPosition(view)
                if (index == 0) {
                    outRect.left = ToastUtils.dp(20).toInt()
                } else {
                    outRect.left = ToastUtils.dp(14).toInt()
                }
                if (index == list.size - 1) {
                    outRect.right = ToastUtils.dp(20).toInt()
                }
                outRect.bottom = ToastUtils.dp(8).toInt()
            }
        }
    }
}
