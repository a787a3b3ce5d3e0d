package render

import android.graphics.Paint
import android.text.TextPaint

/**
 * The paints the reader draws a page with: body text, tips (book name, title, battery, progress),
 * chapter titles, the cover's large text and extras. Heights are those of each paint's font.
 */
class Paints {
    var textPaint = TextPaint()
    var paint = Paint()
    var titlePaint = TextPaint()
    var largePaint = TextPaint()
    var extraPaint = TextPaint()

    /** The height of one line of body text. */
    val lineHeight: Float
        get() = fontHeight(textPaint)

    /** The height of the tip rows above and below the text. */
    fun tipHeight(): Float = fontHeight(paint)

    /** The height of one line of a chapter title. */
    fun titleLineHeight(): Float = fontHeight(titlePaint)

    private fun fontHeight(paint: Paint): Float {
        val metrics = paint.fontMetrics
        return metrics.descent - metrics.ascent
    }
}
