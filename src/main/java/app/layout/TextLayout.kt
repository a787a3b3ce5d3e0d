package app.layout

import android.graphics.Canvas
import app.welvoro.TextChunk
import app.welvoro.TextLine
import com.google.firebase.b_2
import group.deny.reader.Unibreak
import group.deny.reader.config.ReaderConfigListener
import group.deny.reader.config.ReaderOptions
import hyphenation.Hyphenator
import render.Paints
import textutil.Patterns

/**
 * Lays out reader text into chunks and draws them with the paints configured from [ReaderOptions].
 */
class TextLayout(
    val paints: Paints,
    val config: ReaderOptions
) : ReaderConfigListener {

    var lineWidth: Float = 0f
    var lineHeight: Float = 0f
    var indentWidth: Float = 0f

    /** The size of the page view the text is laid out for. */
    var width: Int = 0
    var height: Int = 0

    /** The page margins and spacings, read from config. */
    val options = Options()

    /** The horizontal page margins. */
    val padding = Padding()

    init {
        // Registers first, so later config changes rerun refreshPaints through onConfigChanged.
        config.addObserver(this)
        refreshPaints()
    }

    /**
     * Segment text into logical chunks for line breaking
     * @param segLanguage language code for segmentation rules (defaults to "zh")
     */
    private fun segmentText(
        text: String,
        segLanguage: String = "zh"
    ): ArrayList<TextChunk> {
        // Only "th" takes the legacy path; every other language, including the "zh" default, uses
        // the shared segmenter.
        if (segLanguage != "th") {
            return segmentTextDefault(text, segLanguage)
        }
        return segmentTextLegacyThai(text)
    }

    /**
     * Segment text with the shared segmenter for the given language
     */
    private fun segmentTextDefault(text: String, segLanguage: String): ArrayList<TextChunk> {
        return b_2.a(text, segLanguage)
    }

    /**
     * Thai segmentation: each Unibreak break opportunity is split further by the Thai hyphenator
     */
    private fun segmentTextLegacyThai(
        text: String
    ): ArrayList<TextChunk> {
        // Holds one break code per UTF-16 char, so index i here matches text index i.
        val lineBoundaries = ByteArray(text.length)
        Unibreak.setLineBreakString(text, "th", lineBoundaries)
        val results = ArrayList<TextChunk>()
        val iterator = Hyphenator.getInstance(Patterns.forLanguage("th"))
        var tokenStart = 0
        var completeWordOnly = true
        for (i in text.indices) {
            val lb = lineBoundaries[i]
            // Codes 2 and 3 are treated as no break; any other code ends the current token at i.
            val isBreakOpportunity = lb != 3.toByte() && lb != 2.toByte()

            // Codes 0 and 4 count as mandatory: trailing CR/LF is stripped and the last piece gets
            // appendWhitespace.
            val isMandatoryBreak = lb == 0.toByte() || lb == 4.toByte()

            if (isBreakOpportunity) {
                val tokenText: String = if (isMandatoryBreak) {
                    text.substring(tokenStart, i + 1).dropLastWhile { ch ->
                        ch == '\n' || ch == '\r'
                    }
                } else {
                    text.substring(tokenStart, i + 1)
                }

                val parts = iterator.hyphenate(tokenText)
                val tokenWords = parts

                for (tokenIndex in tokenWords.indices) {
                    // Only the final hyphenated piece of a mandatory-break token carries
                    // appendWhitespace.
                    val appendWhitespace = tokenIndex == tokenWords.size - 1 && isMandatoryBreak
                    val word = tokenWords[tokenIndex]
                    results.add(
                        TextChunk(
                            tokenStart,
                            word.length,
                            completeWordOnly,
                            appendWhitespace,
                            true,
                            false,
                            false,
                            word
                        )
                    )
                    // Piece starts are running sums, e.g. pieces of length 3 and 4 from tokenStart
                    // 10 start at 10 and 13.
                    tokenStart += word.length
                    completeWordOnly = false
                }
                // The next token's first piece is flagged only after a mandatory break; the very
                // first piece is always flagged.
                completeWordOnly = isMandatoryBreak
            }
        }
        return results
    }

    /**
     * Layout text into lines using segmentation and line breaking
     */
    fun layout(
        text: String,
        lineBreakWidth: Float?
    ): ArrayList<TextLine> {
        val originalWords = segmentText(text)
        // A null width falls back to the line width minus both margins.
        val layoutWidth = lineBreakWidth ?: getAvailableWidth()
        b_2.d(originalWords, paints.largePaint)
        return b_2.c(originalWords, 0.0F, layoutWidth)
    }

    /**
     * Draw a single line of text chunks on canvas
     *
     * @param canvas The canvas to draw on
     * @param text The original text string
     * @param line The TextLine containing chunks to render
     * @param x The x position to start drawing
     * @param y The y position to start drawing
     */
    fun drawLine(
        canvas: Canvas,
        text: String,
        line: TextLine,
        x: Float,
        y: Float
    ) {
        // Adjust y position for baseline (text is drawn from baseline)
        val baseline = y + Math.abs(paints.largePaint.ascent())

        // Draw each chunk sequentially with proper x-positioning
        var currentX = x
        // Chunks are placed left to right by their stored widths, so each width must already be
        // set.
        line.chunks.forEach { chunk ->
            val start = chunk.start
            val length = chunk.length
            // Lines use largePaint, while drawText below uses the smaller secondary paint.
            canvas.drawText(text, start, start + length, currentX, baseline, paints.largePaint)
            currentX += chunk.width
        }
    }


    /**
     * Draw simple text directly on canvas without line break computation
     *
     * @param canvas The canvas to draw on
     * @param text The text to draw
     * @param x The x position to start drawing
     * @param y The y position to start drawing
     */
    fun drawText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float
    ) {
        val baseline = y + Math.abs(paints.paint.ascent())
        canvas.drawText(text, x, baseline, paints.paint)
        paints.paint.measureText(text)
    }

    fun getAvailableWidth(): Float {
        // For example, lineWidth 1080 with margins 48 and 48 gives 984; while lineWidth is still 0
        // this is negative.
        return lineWidth - config.marginStart - config.marginEnd
    }

    override fun onConfigChanged(
        layoutChanged: Boolean,
        contentChanged: Boolean,
        effectivelyEmpty: Boolean
    ) {
        // All three flags are ignored, so any change reapplies typeface, sizes and colors.
        refreshPaints()
    }

    fun refreshPaints() {
        val tf = config.typeface
        paints.textPaint.typeface = tf
        paints.paint.typeface = tf
        paints.largePaint.typeface = tf

        paints.textPaint.textSize = config.primaryFontSize.toFloat()
        paints.paint.textSize = config.secondaryFontSize.toFloat()
        // This is 1.35 times the primary size, truncated to a whole number, e.g. 18 gives 24.0.
        paints.largePaint.textSize = (config.primaryFontSize * 1.35).toInt().toFloat()
        paints.textPaint.color = config.theme.textColor
        paints.paint.color = config.theme.textColor
        paints.largePaint.color = config.theme.textColor
        paints.titlePaint.typeface = tf
        paints.titlePaint.textSize = paints.largePaint.textSize
        paints.titlePaint.color = config.theme.textColor

        val sp = "缩进"
        // Must follow the textSize assignment above so the indent is measured at the current
        // primary size.
        indentWidth = paints.textPaint.measureText(sp)
    }

    /** The width text lines may take: the page less its left and right margins. */
    fun textAreaWidth(): Float = (width - options.paddingLeft() - options.paddingRight()).toFloat()

    /** A chapter title broken into lines of the title paint, at most width (or the text area) wide. */
    fun breakTitle(title: String, width: Float?): List<TextLine> = breakWith(title, paints.titlePaint, width ?: textAreaWidth())

    /** Text broken into lines of the large paint, at most width wide. */
    fun breakLines(text: String, width: Float): List<TextLine> = breakWith(text, paints.largePaint, width)

    private fun breakWith(text: String, paint: android.graphics.Paint, width: Float): List<TextLine> {
        val words = b_2.a(text, "zh")
        b_2.d(words, paint)
        return b_2.c(words, 0f, width)
    }

    /** Draws a tip (book name or chapter title) with its top at y. */
    fun drawTip(canvas: Canvas, text: String, x: Float, y: Float) {
        canvas.drawText(text, x, y + Math.abs(paints.paint.ascent()), paints.paint)
    }

    /** Draws one line of a chapter title with its top at y. */
    fun drawTitleLine(canvas: Canvas, title: String, line: TextLine, x: Float, y: Float) {
        val baseline = y + Math.abs(paints.titlePaint.ascent())
        var currentX = x
        line.chunks.forEach { chunk ->
            canvas.drawText(title, chunk.start, chunk.start + chunk.length, currentX, baseline, paints.titlePaint)
            currentX += chunk.width
        }
    }

    /** The page margins and spacings the page layout uses, from config. */
    inner class Options {
        fun paddingLeft(): Int = config.marginStart
        fun paddingRight(): Int = config.marginEnd
        fun paddingTop(): Int = config.marginTop
        fun paddingBottom(): Int = config.marginBottom
        fun topInset(): Int = config.marginTopExtra
        fun titleMarginTop(): Int = config.headerMarginTop
        fun titleMarginBottom(): Int = config.headerMarginBottom
        fun lineSpacing(): Float = config.lineSpaceExtra.toFloat()
        fun paragraphSpacing(): Float = config.paragraphSpaceExtra.toFloat()
        fun indentEnabled(): Boolean = config.indent
        fun alignText(): Boolean = config.justify
        val language get() = config.language
        val theme get() = config.theme
    }

    inner class Padding {
        val start: Int get() = config.marginStart
        val end: Int get() = config.marginEnd
    }

    companion object {
        /** The chapter text split into chunks for the layout's language. */
        @JvmStatic
        fun splitWords(layout: TextLayout, text: String): ArrayList<TextChunk> = layout.segmentText(text)
    }
}
