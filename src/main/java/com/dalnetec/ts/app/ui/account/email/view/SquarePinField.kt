/*
 * Draws a digit field as a row of square cells. The text itself comes from EditText input, and
 * onDraw paints the cells over a transparent background without calling super. Each typed
 * character is drawn centred in its cell. The color setters change one of the paints and redraw.
 */
package com.dalnetec.ts.app.ui.account.email.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

/**
 * The e-mail code field: one square cell for each of the [numberOfFields] digits, the typed digits
 * drawn in the cells and the next cell to fill highlighted. The screens colour the cells by state
 * (normal, wrong code) through the four setters.
 */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    /**
     * The length filter keeps the typed text no longer than the number of cells. Setting this
     * replaces any other input filters.
     */
    var numberOfFields = 6
        set(value) {
            field = value
            // Property initializers skip the setter, so init sets the same filter for the starting
            // value of 6.
            filters = arrayOf(InputFilter.LengthFilter(value))
            invalidate()
        }

    private val density = resources.displayMetrics.density
    /**
     * Converts 8 dp to pixels, the space between neighbouring cells.
     */
    private val cellGap = 8 * density
    private val fieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 1 * density }
    private val fieldBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val cell = RectF()

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        // The cursor is hidden because the highlighted cell shows where the next digit goes.
        isCursorVisible = false
        setBackgroundColor(0)
        fieldPaint.color = 0xFFCCCCCC.toInt()
        fieldBgPaint.color = 0xFFFFFFFF.toInt()
        highlightPaint.color = 0xFF000000.toInt()
        // Text color is read once at construction, so later text color changes need
        // setTextPaintColor.
        textPaint.color = currentTextColor
    }

    fun setFieldColor(color: Int) {
        fieldPaint.color = color
        invalidate()
    }

    fun setFieldBgColor(color: Int) {
        fieldBgPaint.color = color
        invalidate()
    }

    fun setHighlightPaintColor(color: Int) {
        highlightPaint.color = color
        invalidate()
    }

    fun setTextPaintColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val count = numberOfFields
        // Each cell is square, sized by the smaller of the width share and the inner height. For
        // example, at width 300, zero padding and density 2, the gap is 16. Then (300 − 80) / 6 ≈
        // 36.7, and with height 50 the cell side is 36.7.
        val size = minOf((width - paddingLeft - paddingRight - cellGap * (count - 1)) / count, (height - paddingTop - paddingBottom).toFloat())
        // A view that is not laid out or is too narrow draws nothing.
        if (size <= 0) return
        textPaint.textSize = size * 0.5f
        val typed = text?.toString().orEmpty()
        // Centres the row of cells vertically inside the padding.
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        for (i in 0 until count) {
            val left = paddingLeft + i * (size + cellGap)
            cell.set(left, top, left + size, top + size)
            canvas.drawRect(cell, fieldBgPaint)
            // The cell at index typed.length gets the highlight only while the field is focused.
            // Once all cells are filled, no cell matches, so none is highlighted.
            canvas.drawRect(cell, if (i == typed.length && isFocused) highlightPaint else fieldPaint)
            if (i < typed.length) {
                // Ascent is negative, so this offset puts the middle of the glyphs on the cell's
                // centre line.
                val baseline = cell.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(typed[i].toString(), cell.centerX(), baseline, textPaint)
            }
        }
    }
}
