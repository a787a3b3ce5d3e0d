package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.layout.TextLayout
import app.model.Book
import app.res.AppDrawables
import app.res.StringResources
import app.welvoro.TextLine
import app.billing.ToastUtils

class ChapterPageProvider(
    private val book: Book,
    private val context: Context,
) {

    private val showWarning = true

    private val showDecoration = true

    private val copyrightText = context.getString(StringResources.copyright_hint)

    /**
     * Any age class other than the four listed falls back to the 18+ icon. The warning below
     * becomes empty instead, and an empty warning stops both the text and the icon from being
     * drawn.
     */
    private val ageIcon = when (book.ageClass) {
        "10+" -> AppDrawables.ic_age_class_10
        "13+" -> AppDrawables.ic_age_class_13
        "17+" -> AppDrawables.ic_age_class_17
        "18+" -> AppDrawables.ic_age_class_18
        else -> AppDrawables.ic_age_class_18
    }.let { ContextCompat.getDrawable(context, it) }

    private val ageWarning = when (book.ageClass) {
        "10+" -> StringResources.age_warning_10
        "13+" -> StringResources.age_warning_13
        "17+" -> StringResources.age_warning_17
        "18+" -> StringResources.age_warning_18
        else -> null
    }?.let { context.getString(it) }.orEmpty()

    private val header = ""

    private val decorationImage: Drawable by lazy(CoverItemMDecorationImage2(context))

    private val textPaint = TextPaint()
    /**
     * Written by layoutLines and read by drawCover, so it stays empty and no title is drawn until
     * layoutLines has run.
     */
    private val textLines = mutableListOf<TextLine>()

    private val canvas = Canvas()

    fun drawCover(background: Bitmap, bitmap: Bitmap, cover: Bitmap?, layout: TextLayout) {
        val contentWidth = layout.width.toFloat()
        val contentHeight = layout.height.toFloat()

        // Five start margins give the top offset of the cover image; the image's left edge sits at
        // a quarter of the width.
        val marginStart = layout.config.marginStart * 5 + 0f

        // Copies the layout's paint attributes, so the size, alignment and color changes below
        // stay on this reused paint.
        val paint = textPaint.also { it.set(layout.paints.textPaint as TextPaint) }

        canvas.setBitmap(bitmap)

        canvas.drawBitmap(background, 0f, 0f, null)
        decorationImage.draw(canvas)

        if (cover != null) {
            canvas.drawBitmap(cover, contentWidth / 4, marginStart, null)
        }

        paint.textSize = ToastUtils.spToPx(24f)
        paint.textAlign = Paint.Align.CENTER

        // 文字居中显示
        var y = ToastUtils.dpToPx(42f) + contentWidth * 2 / 3 + marginStart
        val height = layout.paints.lineHeight
        textLines.forEach { line ->
            val x = (contentWidth - line.width) / 2
            layout.drawLine(canvas, book.name, line, x, y)
            y += height
        }

        paint.isFakeBoldText = false

        // Dividing by fontScale cancels the user's font scaling, so this text stays at 14
        // regardless of the system text-size setting.
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f / context.resources.configuration.fontScale,
            context.resources.displayMetrics
        )

        val metric = paint.fontMetricsInt
        // top is negative, so this is the full glyph extent from top to bottom, used as the line
        // step.
        val spacingText = -metric.top + metric.bottom

        val startX = contentWidth / 2
        val startY = contentHeight * 4 / 5
        canvas.drawText(header, startX, startY, paint)

        canvas.drawText(copyrightText, startX, startY + spacingText, paint)

        if (ageWarning.isNotEmpty() and showWarning) {
            paint.color = Color.parseColor("#854E1C")
            canvas.drawText(ageWarning, startX + ToastUtils.dpToPx(8f).toInt(), startY + 3 * spacingText, paint)

            if (showDecoration) {
                // 1. 计算 文字左边位置
                // 2. 减去 图标宽度
                // 3. 减去 一半文字中心位置（开始绘制位置, drawText 为中心位置）
                // 4. 减去 间隔
                ageIcon?.apply {
                    val translate = paint.measureText(ageWarning)
                    // Places the icon left of the centered warning text. For example, width 1080,
                    // icon 40, text 300, 10dp = 30, 8dp = 24 gives 520 - 150 - 30 + 24 = 364.
                    val left = (contentWidth - intrinsicWidth) / 2 - translate / 2 - ToastUtils.dpToPx(10f) +
                            ToastUtils.dpToPx(8f).toInt()
                    // The icon is 16dp wide and spans 2.3 to 3.2 text steps below startY, around
                    // the warning's baseline.
                    setBounds(
                        left.toInt(),
                        (2.3 * spacingText + startY).toInt(),
                        (ToastUtils.dpToPx(16f) + left).toInt(),
                        (spacingText * 3.2 + startY).toInt()
                    )
                }?.draw(canvas)
            }
        }

        // Detaching the bitmap keeps the reused canvas from holding a reference to it between
        // calls.
        canvas.setBitmap(null)
    }

    fun layoutLines(draftWidth: Int, draftHeight: Int, layout: TextLayout) {
        // Insets the decoration by the margins, with three times the margin at top and bottom.
        decorationImage.setBounds(
            layout.config.marginStart,
            layout.config.marginStart * 3,
            draftWidth - layout.config.marginEnd,
            draftHeight - layout.config.marginEnd * 3,
        )

        // The wrap width subtracts both margins twice, for example 1080 - (20 + 20) * 2 = 1000.
        val list = layout.layout(
            book.name,
            draftWidth - (layout.config.marginStart + layout.config.marginEnd) * 2f
        )

        // 保存排版结果
        textLines.clear()
        // Clearing first makes repeated calls replace the previous layout rather than append to
        // it.
        textLines.addAll(list)
    }
}
