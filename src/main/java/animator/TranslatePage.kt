package animator

import android.graphics.Bitmap
import android.graphics.Canvas

/** Both pages move sideways together: the turning page leaves as the other comes in beside it. */
class TranslatePage : PageAnimator() {
    override fun draw(canvas: Canvas, under: Bitmap, moving: Bitmap, x: Float, y: Float) {
        canvas.drawBitmap(moving, x - moving.width, 0f, null)
        canvas.drawBitmap(under, x, 0f, null)
    }
}
