/*
 * Reserves space under each row but the last in getItemOffsets, then paints that strip in onDraw
 * across the list's width inside its horizontal padding.
 */
package base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Separates the rows of a vertical list with a thin grey line under each row but the last. */
class ListItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    /**
     * About one dp rounded to whole pixels and never under 1: a density of 2.75 gives 3, and 0.75
     * gives 1.
     */
    private fun lineHeight(parent: RecyclerView): Int =
        Math.max(1, (parent.resources.displayMetrics.density + 0.5f).toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Rows being removed or not yet bound have position -1 and get no gap; with 5 items, only
        // positions 0 to 3 get one.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) lineHeight(parent) else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val height = lineHeight(parent)
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until count - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
