/*
 * Sizes and draws its characters as white text on a rounded box filled with the paint's current
 * colour. Both getSize and draw use the same padding, so the box always matches the space reserved
 * in the line.
 */
package n6

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its characters (the two digits of one countdown field) white inside a rounded box filled
 * with the text colour.
 */
class a : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the font's own metrics keeps the line height unchanged by the span.
        if (fm != null) paint.getFontMetricsInt(fm)
        return (paint.measureText(text, start, end) + 2 * padding(paint)).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val pad = padding(paint)
        val width = paint.measureText(text, start, end)
        val color = paint.color
        val box = RectF(x, top.toFloat(), x + width + 2 * pad, bottom.toFloat())
        canvas.drawRoundRect(box, pad, pad, paint)
        // The paint is shared with the rest of the line, so its colour is set to white only for
        // this text and restored afterwards.
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawText(text, start, end, x + pad, y.toFloat(), paint)
        paint.color = color
    }

    /**
     * For example, a textSize of 40 gives a pad of 8, so the box is the text width plus 16.
     */
    private fun padding(paint: Paint): Float = paint.textSize / 5
}
