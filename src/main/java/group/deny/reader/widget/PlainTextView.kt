package group.deny.reader.widget

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView
import fg.PlainTextViewAttrs

/**
 * Shows plain text by paragraphs: each paragraph may start indented, lines may be justified, and
 * extra space may follow each paragraph (ptv_indent, ptv_justify, ptv_paragraphSpacingExtra).
 */
class PlainTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {

    private var indent = false
    private var paragraphSpacingExtra = 0

    init {
        val a = context.obtainStyledAttributes(attrs, PlainTextViewAttrs.PlainTextView, defStyleAttr, 0)
        indent = a.getBoolean(PlainTextViewAttrs.PlainTextView_ptv_indent, false)
        val justify = a.getBoolean(PlainTextViewAttrs.PlainTextView_ptv_justify, false)
        paragraphSpacingExtra = a.getDimensionPixelSize(PlainTextViewAttrs.PlainTextView_ptv_paragraphSpacingExtra, 0)
        a.recycle()
        if (justify && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The constructor of TextView sets the text before the fields above are read; init sets
        // it again.
        if (text == null || (!indent && paragraphSpacingExtra == 0)) {
            super.setText(text, type)
            return
        }
        val paragraphs = text.toString().split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        val joined = paragraphs.joinToString("\n") { if (indent) "\u3000\u3000" + it else it }
        val spannable = SpannableString(joined)
        if (paragraphSpacingExtra > 0) {
            spannable.setSpan(ParagraphSpacing(paragraphSpacingExtra), 0, joined.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        super.setText(spannable, type)
    }

    /** Shows [lines] lines; -1 shows every line (the detail page's preview, once expanded). */
    override fun setLines(lines: Int) {
        if (lines < 0) maxLines = Int.MAX_VALUE else super.setLines(lines)
    }

    /** Adds space below each line that ends a paragraph. */
    private class ParagraphSpacing(private val extra: Int) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt,
        ) {
            if (end > 0 && end <= text.length && text[end - 1] == '\n') {
                fm.descent += extra
                fm.bottom += extra
            }
        }
    }
}
