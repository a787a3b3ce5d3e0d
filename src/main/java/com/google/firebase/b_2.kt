package com.google.firebase

import android.graphics.Paint
import app.welvoro.TextChunk
import app.welvoro.TextLine
import app.welvoro.TextPage

/**
 * The reader's text layout: splits chapter text into chunks (a), measures them (d), breaks them
 * into lines (c) and the lines into pages (b). a (the field) is the width of the hyphen drawn
 * after a line that ends inside a word, as last measured.
 */
open class b_2 {

    companion object {

        @JvmField
        var a: Float = 0f

        // Characters that may not start a line; they stay on the line of the chunk before them.
        private const val NO_LINE_START = "，。、；：？！）》」』”’…—,.;:?!)]}%"

        /**
         * Splits text into chunks: runs of spaces, words of letters and digits, and single CJK
         * characters (each of which may end a line). A line break ends a paragraph; the first chunk
         * of each paragraph carries the indent and its last chunk ends the paragraph.
         */
        @JvmStatic
        fun a(text: String, lang: String): ArrayList<TextChunk> {
            val out = ArrayList<TextChunk>()
            var paragraphStart = true
            var i = 0
            while (i < text.length) {
                val ch = text[i]
                if (ch == '\n' || ch == '\r') {
                    endParagraph(out)
                    paragraphStart = true
                    i++
                    continue
                }
                val start = i
                val isSpace = ch == ' ' || ch == '\t' || ch == '\u3000'
                if (isSpace) {
                    while (i < text.length && (text[i] == ' ' || text[i] == '\t' || text[i] == '\u3000')) i++
                } else if (isCjk(ch) || NO_LINE_START.indexOf(ch) >= 0) {
                    i += Character.charCount(text.codePointAt(i))
                } else {
                    while (i < text.length && !isBreakChar(text[i])) i++
                    if (i == start) i++
                }
                if (!isSpace && !paragraphStart && NO_LINE_START.indexOf(ch) >= 0 && out.isNotEmpty() && !out.last().isSpace) {
                    // Closing punctuation joins the chunk before it.
                    val last = out.removeAt(out.size - 1)
                    out.add(chunk(last.start, i - last.start, last.hasIndent, false, last.isSpace, text))
                    continue
                }
                out.add(chunk(start, i - start, paragraphStart && !isSpace, false, isSpace, text))
                paragraphStart = false
            }
            endParagraph(out)
            return out
        }

        // The paint d last measured with; c measures the parts of a chunk it breaks with it.
        private var measured: Paint? = null

        /** Measures every chunk with paint, and the hyphen width (the field a). */
        @JvmStatic
        fun d(words: List<TextChunk>, paint: Paint) {
            for (word in words) {
                word.width = paint.measureText(word.text)
            }
            a = paint.measureText("-")
            measured = paint
        }

        /**
         * Breaks measured chunks into lines no wider than width; a paragraph's first line is
         * indented by indent. Spaces at the start of a wrapped line are dropped. A chunk wider than
         * a whole line is broken into parts that fit, each but the last ending with a hyphen.
         */
        @JvmStatic
        fun c(words: List<TextChunk>, indent: Float, width: Float): ArrayList<TextLine> {
            val lines = ArrayList<TextLine>()
            var current = ArrayList<TextChunk>()
            var currentWidth = 0f
            var paragraph = 0
            var paragraphStart = true
            for (whole in words) {
                var word = whole
                var available = if (paragraphStart) width - indent else width
                if (current.isNotEmpty() && !word.isSpace && currentWidth + word.width > available) {
                    lines.add(line(current, paragraph, paragraphStart, false, indent))
                    current = ArrayList()
                    currentWidth = 0f
                    paragraphStart = false
                    available = width
                }
                if (current.isEmpty() && word.isSpace && !paragraphStart) continue
                while (current.isEmpty() && !word.isSpace && word.width > available && word.length > 1) {
                    val parts = split(word, available - a)
                    lines.add(line(listOf(parts.first), paragraph, paragraphStart, false, indent))
                    word = parts.second
                    paragraphStart = false
                    available = width
                }
                current.add(word)
                currentWidth += word.width
                if (word.paragraphEnd) {
                    lines.add(line(current, paragraph, paragraphStart, true, indent))
                    current = ArrayList()
                    currentWidth = 0f
                    paragraph++
                    paragraphStart = true
                }
            }
            if (current.isNotEmpty()) {
                lines.add(line(current, paragraph, paragraphStart, true, indent))
            }
            return lines
        }

        /**
         * Fills pages of height totalHeight with lines of height textHeight. Lines are spaced by
         * lineSpacing, plus paragraphSpacing before a paragraph's first line; the first page
         * starts below the title (titleHeight). Every line gets its top within its page.
         */
        @JvmStatic
        fun b(
            titleHeight: Float,
            totalHeight: Float,
            lines: List<TextLine>,
            textHeight: Float,
            lineSpacing: Float,
            paragraphSpacing: Float
        ): ArrayList<TextPage> {
            val pages = ArrayList<TextPage>()
            var current = ArrayList<TextLine>()
            var y = titleHeight
            for (line in lines) {
                var spacing = if (current.isEmpty()) 0f else lineSpacing + if (line.isParagraphStart) paragraphSpacing else 0f
                if (current.isNotEmpty() && y + spacing + textHeight > totalHeight) {
                    pages.add(TextPage(pages.size, current, totalHeight - y))
                    current = ArrayList()
                    y = 0f
                    spacing = 0f
                }
                y += spacing
                line.top = y
                current.add(line)
                y += textHeight
            }
            if (current.isNotEmpty() || pages.isEmpty()) {
                pages.add(TextPage(pages.size, current, totalHeight - y))
            }
            return pages
        }

        /** Breaks a chunk after as many characters (at least one) as fit in room with the measured paint. */
        private fun split(word: TextChunk, room: Float): Pair<TextChunk, TextChunk> {
            val paint = measured!!
            var count = 1
            while (count < word.length - 1 && paint.measureText(word.text, 0, count + 1) <= room) count++
            val head = TextChunk(word.start, count, word.hasIndent, false, true, false, true, word.text.substring(0, count))
            val tail = TextChunk(
                word.start + count, word.length - count, false, word.paragraphEnd, word.breakAfter, false,
                word.endsWithHyphen, word.text.substring(count)
            )
            head.width = paint.measureText(head.text)
            tail.width = paint.measureText(tail.text)
            return head to tail
        }

        private fun chunk(start: Int, length: Int, indent: Boolean, end: Boolean, space: Boolean, text: String) =
            TextChunk(start, length, indent, end, true, space, false, text.substring(start, start + length))

        private fun endParagraph(out: ArrayList<TextChunk>) {
            val last = out.lastOrNull() ?: return
            if (last.paragraphEnd) return
            out[out.size - 1] = TextChunk(
                last.start, last.length, last.hasIndent, true, last.breakAfter, last.isSpace,
                last.endsWithHyphen, last.text
            ).also { it.width = last.width }
        }

        private fun line(chunks: List<TextChunk>, paragraph: Int, start: Boolean, end: Boolean, indent: Float): TextLine {
            var width = if (start) indent else 0f
            // Trailing spaces take no room at the end of a line.
            val lastText = chunks.indexOfLast { !it.isSpace }
            for (index in 0..lastText) width += chunks[index].width
            return TextLine(chunks, paragraph, start, end, width)
        }

        private fun isBreakChar(ch: Char): Boolean =
            ch == ' ' || ch == '\t' || ch == '\u3000' || ch == '\n' || ch == '\r' || isCjk(ch) || NO_LINE_START.indexOf(ch) >= 0

        private fun isCjk(ch: Char): Boolean {
            val block = Character.UnicodeBlock.of(ch)
            return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                block == Character.UnicodeBlock.HIRAGANA ||
                block == Character.UnicodeBlock.KATAKANA ||
                block == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                Character.isSurrogate(ch)
        }
    }
}
