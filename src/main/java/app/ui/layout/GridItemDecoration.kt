package app.ui.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a3_2
import app.billing.ToastUtils

class GridItemDecoration(val spacing: a3_2) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val manager = parent.layoutManager
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        if (manager is GridLayoutManager) {
            val ss = manager.spanCount
            val itemIndex = parent.getChildAdapterPosition(view)
            val column = itemIndex % ss
            var width = ToastUtils.dpToPx(spacing.a.toFloat())
            var height = ToastUtils.dpToPx(spacing.d.toFloat())
            // Total horizontal spacing of one row, shared out evenly between the columns
            val e = ((ss - 1) * height + width * 2).toFloat()
            // Column c gets left = width + c*(height - e/ss). Outer edges get width, and adjacent
            // right/left pairs add up to height. E.g. 3 columns, width 10, height 6: e=32, lefts
            // 10, 5.33, 0.67, rights 0.67, 5.33, 10.
            outRect.left = ((height - e / ss.toFloat()) * column.toFloat() + width).toInt()
            outRect.right = (((column + 1).toFloat() * e / ss.toFloat()) - (column.toFloat() * height) - width).toInt()
            if (itemIndex < ss) {
                outRect.top = ToastUtils.dpToPx(spacing.b.toFloat()).toInt()
            } else {
                outRect.top = ToastUtils.dpToPx(spacing.e.toFloat()).toInt()
            }
            val rowCount = (itemCount + ss - 1) / ss
            // rowCount rounds up. E.g. 7 items in 3 columns give rowCount 3, so items
            // from index 6 get spacing.c below. Other items keep the bottom set by super.
            if (itemIndex >= (rowCount - 1) * ss) {
                outRect.bottom = ToastUtils.dpToPx(spacing.c.toFloat()).toInt()
            }
        }
    }
}
