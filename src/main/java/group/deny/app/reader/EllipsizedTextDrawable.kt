/*
 * Draws one line of text centred horizontally in the drawable's bounds, with its baseline on the
 * bottom edge and an underline 10 px below it. The text is measured once, at construction, and
 * that measurement gives the intrinsic size. If the text is wider than the current bounds, draw
 * cuts it with a trailing ellipsis, measures it again, and centres and underlines that shorter
 * string instead. Alpha and colour filter go straight to the shared paint and trigger a redraw.
 */
package group.deny.app.reader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.TextUtils
import dimension.spToPx
import app.layout.TextLayout

class EllipsizedTextDrawable(
    layout: TextLayout,
    private val text: String
) :
    Drawable() {
    private val textBounds: Rect = Rect()
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // The check compares the width measured at construction with the current bounds. For
        // example, a 260 px text in 200 px bounds is ellipsized to fit within 200 px; if the
        // result measures 180 px, it starts at x = (200 - 180) / 2 + left = 10 + left.
        if (textBounds.width() > bounds.width()) {
            val ellipsizedLabel = TextUtils.ellipsize(
                text,
                paint,
                bounds.width().toFloat(),
                TextUtils.TruncateAt.END
            ).toString()
            val tempRect = Rect()
            paint.getTextBounds(ellipsizedLabel, 0, ellipsizedLabel.length, tempRect)
            canvas.drawText(
                ellipsizedLabel, (bounds.width() - tempRect.width()) / 2.0f + bounds.left,
                bounds.bottom.toFloat(), paint
            )
            // The underline spans exactly the measured width of the ellipsized string, so it lines
            // up with the drawn text.
            canvas.drawLine(
                (bounds.width() - tempRect.width()) / 2.0f + bounds.left,
                bounds.bottom.toFloat() + 10,
                (bounds.width() + tempRect.width()) / 2.0f + bounds.left,
                bounds.bottom.toFloat() + 10,
                paint
            )
        } else {
            canvas.drawText(
                text, (bounds.width() - textBounds.width()) / 2.0f + bounds.left,
                bounds.bottom.toFloat(), paint
            )
            canvas.drawLine(
                (bounds.width() - textBounds.width()) / 2.0f + bounds.left,
                bounds.bottom.toFloat() + 10,
                (bounds.width() + textBounds.width()) / 2.0f + bounds.left,
                bounds.bottom.toFloat() + 10,
                paint
            )
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * This is the full, unellipsized text width, so a host that sizes to it never triggers
     * ellipsizing.
     */
    override fun getIntrinsicWidth(): Int = textBounds.width()

    override fun getIntrinsicHeight(): Int = textBounds.height()

    /**
     * This block runs after the property initializers above, so paint and textBounds already exist
     * here.
     */
    init {
        paint.color = Color.parseColor(if (layout.config.theme.isNightMode) "#949FA2" else "#616161")
        paint.textSize = 16.0F.spToPx()
        paint.isLinearText = true
        // Measuring comes last so that textBounds reflects the 16 sp size set just above.
        paint.getTextBounds(text, 0, text.length, textBounds)
    }
}
