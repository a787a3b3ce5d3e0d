package animator

import android.graphics.Bitmap
import android.graphics.Canvas

/** Vertical turning: both pages move up or down together, following the drag's y. */
class ScrollPage : PageAnimator() {
    override fun draw(canvas: Canvas, under: Bitmap, moving: Bitmap, x: Float, y: Float) {
        canvas.drawBitmap(moving, 0f, y - moving.height, null)
        canvas.drawBitmap(under, 0f, y, null)
    }
}
