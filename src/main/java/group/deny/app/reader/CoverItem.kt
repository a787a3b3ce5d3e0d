/*
 * Renders a book cover page into a caller-supplied bitmap. layout() sets the decoration drawable's
 * bounds and breaks the book name into lines that fit the page width, storing them in textLines.
 * draw2() then paints the background, the decoration, an optional age dot, the centred name lines,
 * a hint text and, depending on the constructor flags, an age warning with its icon. layout() must
 * run before draw2(); otherwise the decoration has no bounds and no name lines are drawn. The
 * Canvas, textPaint and textLines are reused across calls.
 */
package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.ContextCompat
import com.evbetor.app.R
import gk.TextLayout
import hk.TextLine
import qj.Book
import so.DimenUtils
import so.DisplayUtils

class CoverItem(
    val book: Book,
    index: Int,
    context: Context,
    private val showAgeWarning: Boolean,
    private val showAgeIcon: Boolean
) {

  private val textPaint = TextPaint()
  private val title = ""
  private val hint = context.getString(R.string.copyright_hint)
  private val ageIcon =
      ContextCompat.getDrawable(context, getAgeIconRes(book.ageClass))
  /**
   * Any other age class gives an empty hint, which skips the whole warning block in draw2().
   */
  private val ageHint =
      when (book.ageClass) {
        "18+" -> context.getString(R.string.age_warning_18)
        "13+" -> context.getString(R.string.age_warning_13)
        "17+" -> context.getString(R.string.age_warning_17)
        "10+" -> context.getString(R.string.age_warning_10)
        else -> ""
      }

  /**
   * Loaded on first use; the !! throws if the drawable cannot be loaded.
   */
  private val decorationImage by lazy {
    ContextCompat.getDrawable(context, R.drawable.reader_cover_bg_default)!!
  }

  private val textLines = arrayListOf<TextLine>()
  /**
   * One Canvas is pointed at each target bitmap in turn and detached at the end of draw2().
   */
  private val canvas = Canvas()

  /**
   * Unknown classes fall back to the 18+ icon. For those classes ageHint is empty, so the icon is
   * never drawn.
   */
  private fun getAgeIconRes(ageClass: String): Int {
    return when (ageClass) {
      "18+" -> R.drawable.ic_age_class_18
      "13+" -> R.drawable.ic_age_class_13
      "17+" -> R.drawable.ic_age_class_17
      "10+" -> R.drawable.ic_age_class_10
      else -> R.drawable.ic_age_class_18
    }
  }

  fun draw2(background: Bitmap, bitmap: Bitmap, ageDot: Bitmap?, textLayout: TextLayout) {
    val width = textLayout.width
    val height = textLayout.height
    canvas.setBitmap(bitmap)
    canvas.drawBitmap(background, 0f, 0f, null)
    decorationImage.draw(canvas)

    var top = 0f
    // With a start padding of 10, drawing starts 50 from the top.
    top += textLayout.padding.start * 5

    if (ageDot != null) {
      canvas.drawBitmap(ageDot, width / 4, top, null)
    }

    textPaint.set(textLayout.textStyle.paint)
    textPaint.textSize = DisplayUtils.sp(24f)
    textPaint.textAlign = Paint.Align.CENTER
    // Name lines start below a block two thirds of the width tall plus 42dp. For example, a width
    // of 900 puts them at 600 plus dp(42) below the age dot's top.
    top += width * 2 / 3 + DisplayUtils.dp(42f)
    val lineHeight = textLayout.textStyle.lineHeight
    for ((_, line) in textLines.withIndex()) {
      // Centres each line: a width of 900 and a line width of 300 give left = 300.
      val left = (width - line.width) / 2
      textLayout.drawLine(canvas, book.name, line, left, top)
      top += lineHeight
    }
    textPaint.isFakeBoldText = false
    textPaint.textSize = DisplayUtils.sp(14f)
    val fontMetricsInt = textPaint.fontMetricsInt
    // The full 14sp font height is the row unit for the hint rows below.
    val textH = fontMetricsInt.bottom - fontMetricsInt.top

    // Hint rows start at four fifths of the height, so a height of 1500 gives 1200.
    var descTop = height * 4 / 5
    canvas.drawText(title, width / 2f, descTop.toFloat(), textPaint)
    canvas.drawText(hint, width / 2f, (descTop + textH).toFloat(), textPaint)
    if (ageHint.isNotEmpty() && showAgeWarning) {
      textPaint.color = Color.parseColor("#854E1C")
      // The warning sits on the third row and is shifted right by 8dp to leave room for the icon.
      canvas.drawText(ageHint, width / 2f + DimenUtils.dp(8), (descTop + textH * 3).toFloat(), textPaint)
      if (showAgeIcon && ageIcon != null) {
        // Centres the icon, then moves it left by half the hint's width and 10dp. The 8dp shift
        // added back matches the hint's offset, so the icon sits just left of the text.
        val ageIconLeft = ((width - ageIcon.intrinsicWidth) / 2 - (textPaint.measureText(ageHint) / 2) - DimenUtils.dp(10f)) + DimenUtils.dp(8)
        // The icon is 16dp wide and spans 2.3 to 3.2 rows below descTop, around the hint's
        // baseline.
        ageIcon.setBounds(ageIconLeft.toInt(), (descTop + textH * 2.3).toInt(), (ageIconLeft + DimenUtils.dp(16f)).toInt(), (descTop + textH * 3.2).toInt())
        ageIcon.draw(canvas)
      }
    }
    canvas.setBitmap(null)
  }

  fun layout(width: Int, height: Int, layout: TextLayout) {
    // Inset by the start padding on the left and three times it at the top, and by the end padding
    // on the right and three times it at the bottom.
    decorationImage.setBounds(
        layout.padding.start,
        layout.padding.start * 3,
        width - layout.padding.end,
        height - layout.padding.end * 3
    )

    val textLines = layout.breakLines(
        book.name,
        width - (layout.padding.start + layout.padding.end) * 2f
    )
    // Replaces rather than appends, so repeated layouts do not duplicate lines.
    this.textLines.clear()
    this.textLines.addAll(textLines)
  }
}
