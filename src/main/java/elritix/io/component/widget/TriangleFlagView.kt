/*
 * A view that fills a corner-flag shape and draws rotated text over it. Each onDraw places a
 * square with sides of twice cornerRadius in the top-right corner, rebuilds the path from it and
 * fills it. When text is non-empty, it then shrinks and draws the text. All lateinit fields must
 * be assigned before the first draw.
 */
package elritix.io.component.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import kotlin.math.sqrt
import util.DisplayUtil

class TriangleFlagView : View {
    lateinit var fillPaint: Paint
    private lateinit var text: String
    var cornerRadius: Float = 0f

    lateinit var textPaint: Paint
    lateinit var rect: RectF
    lateinit var path: Path

    constructor(context: Context) : super(context) {

    }

    fun buildPath() {
        path.reset()
        // The outline goes from bottom-right to top-left, then along the top edge to the arc. The
        // arc sweeps 90 degrees clockwise from the rect's top to its right side, and the outline
        // then runs down the right edge back to the start.
        path.moveTo(measuredWidth * 1f, measuredHeight * 1f)
        path.lineTo(0f, 0f)
        path.lineTo(rect.centerX(), 0f)
        path.addArc(rect, -90f, 90f)
        path.lineTo(rect.right, rect.centerY())
        path.lineTo(measuredWidth * 1f, measuredHeight * 1f)
    }

    fun calculateTextSize() {
        val diagonal = sqrt(((measuredHeight * measuredHeight + measuredWidth * measuredWidth).toDouble()))
        val minText =
            DisplayUtil.dpToPx(16).toDouble()
        // For a 60 by 80 view the diagonal is 100, so the limit is 100 minus minText. textSize
        // drops by one per pass until the sample fits, and the smaller size stays on textPaint.
        val maxText = diagonal - minText
        var measureText = textPaint.measureText("30 days")
        while (measureText > maxText) {
            textPaint.textSize = textPaint.textSize - 1
            measureText = textPaint.measureText("30 days")
        }
    }

    fun drawText(canvas: Canvas) {
        calculateTextSize()
        val fontTextMetrics = textPaint.fontMetrics
        val textHeight = fontTextMetrics.descent - fontTextMetrics.ascent
        // Centers the text vertically: with height 80, ascent -30 and descent 10, textHeight is 40
        // and the baseline falls at 50.
        val yPos = textHeight + (measuredHeight - textHeight) / 2f - fontTextMetrics.descent
        val textWidth = textPaint.measureText(text)
        val xPos = (measuredWidth - textWidth) / 2

        canvas.save()
        canvas.rotate(
            45f,
            measuredWidth / 2f,
            measuredHeight / 2f
        )
        canvas.translate(DisplayUtil.dp(0f), DisplayUtil.dp(-4f))
        canvas.drawText(text, xPos, yPos, textPaint)
        canvas.restore()
    }

    fun updateRect() {
        rect.set(measuredWidth - cornerRadius * 2f, 0f, measuredWidth * 1f, cornerRadius * 2f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        updateRect()
        buildPath()
        canvas.drawPath(path, fillPaint)
        if (text.isNotEmpty()) {
            drawText(canvas)
        }
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    enum class DIR(val dir: Int) {
        TOP_LEFT(1),
        TOP_RIGHT(2),
        BOTTOM_LEFT(3),
        BOTTOM_RIGHT(4)
    }

}
