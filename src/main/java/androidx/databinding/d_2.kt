package androidx.databinding

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * A page-turn renderer of the reader's page view: g draws the page being left (first) and the page
 * coming in (second) at the view's scroll offset, turning telling whether a turn is under way; i is
 * the width of the shadow it draws beside a page.
 */
abstract class d_2 {
    abstract fun g(canvas: Canvas, first: Bitmap?, second: Bitmap?, scrollX: Int, scrollY: Int, turning: Boolean)

    open fun i(): Int = 0
}
