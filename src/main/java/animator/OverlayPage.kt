/*
 * Draws the overlay page turn: the still page at the origin, the moving bitmap with its right edge
 * at x, then a shadow strip just past that edge.
 */
package animator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/** The turning page slides over the one underneath, which stays still; a shadow follows its edge. */
class OverlayPage : PageAnimator() {
    private val shadowPaint = Paint()

    override fun i(): Int = SHADOW_WIDTH

    override fun draw(canvas: Canvas, under: Bitmap, moving: Bitmap, x: Float, y: Float) {
        canvas.drawBitmap(under, 0f, 0f, null)
        val left = x - moving.width
        canvas.drawBitmap(moving, left, 0f, null)
        // The gradient is rebuilt each frame so it starts at the current x and fades to
        // transparent over SHADOW_WIDTH pixels.
        shadowPaint.shader = LinearGradient(
            x, 0f, x + SHADOW_WIDTH, 0f, 0x66000000, 0x00000000, Shader.TileMode.CLAMP
        )
        canvas.drawRect(x, 0f, x + SHADOW_WIDTH, moving.height.toFloat(), shadowPaint)
    }

    companion object {
        const val SHADOW_WIDTH = 30
    }
}
