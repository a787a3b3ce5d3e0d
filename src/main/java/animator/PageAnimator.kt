package animator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

/**
 * Draws the reader's two page bitmaps while a page turns. x and y are where the moving page's
 * right (or bottom) edge stands: the page underneath is handed first, the moving page second.
 */
abstract class PageAnimator {
    var matrix: Matrix = Matrix()

    /** How far past the view's edge the moving page travels before the turn ends (its shadow). */
    open fun i(): Int = 0

    /** Draws [under] and, while [animating], [moving] with its edge at x, y; else [under] alone. */
    fun g(canvas: Canvas, under: Bitmap?, moving: Bitmap?, x: Float, y: Float, animating: Boolean) {
        if (under == null) return
        if (!animating || moving == null) {
            canvas.drawBitmap(under, 0f, 0f, null)
            return
        }
        draw(canvas, under, moving, x, y)
    }

    protected abstract fun draw(canvas: Canvas, under: Bitmap, moving: Bitmap, x: Float, y: Float)
}
