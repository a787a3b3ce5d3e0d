package androidx.appcompat.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The reader's bookmark ribbon, drawn at the top of a page that holds a bookmark: a solid band
 * over its bounds with a notch cut into the bottom edge.
 */
class b_2 : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE5533D.toInt() }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val r = bounds
        if (r.isEmpty) return
        val notch = r.width() / 2f
        path.reset()
        path.moveTo(r.left.toFloat(), r.top.toFloat())
        path.lineTo(r.right.toFloat(), r.top.toFloat())
        path.lineTo(r.right.toFloat(), r.bottom.toFloat())
        path.lineTo(r.exactCenterX(), r.bottom - notch)
        path.lineTo(r.left.toFloat(), r.bottom.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
