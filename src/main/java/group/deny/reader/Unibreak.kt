package group.deny.reader

import java.text.BreakIterator
import java.util.Locale

/**
 * Line-break opportunities of a text, one code per UTF-16 unit, in the codes of the line-breaking
 * library the reader was built on: 0 must break, 1 may break, 2 no break, 3 inside a character.
 * Stand-in for that native library: the platform's line BreakIterator finds the opportunities.
 */
object Unibreak {
    const val LINEBREAK_MUSTBREAK: Byte = 0
    const val LINEBREAK_ALLOWBREAK: Byte = 1
    const val LINEBREAK_NOBREAK: Byte = 2
    const val LINEBREAK_INSIDEACHAR: Byte = 3

    /**
     * Fills brks (at least text.length long) with the code after each unit of text: the code at i
     * tells whether a line may end after text[i].
     */
    @JvmStatic
    fun setLineBreakString(text: String, lang: String, brks: ByteArray) {
        val length = text.length
        if (length == 0) return
        for (i in 0 until length) {
            brks[i] = if (Character.isHighSurrogate(text[i]) && i + 1 < length && Character.isLowSurrogate(text[i + 1])) {
                LINEBREAK_INSIDEACHAR
            } else {
                LINEBREAK_NOBREAK
            }
        }
        val iterator = BreakIterator.getLineInstance(Locale.forLanguageTag(lang))
        iterator.setText(text)
        var boundary = iterator.next()
        while (boundary != BreakIterator.DONE) {
            if (boundary in 1..length) {
                val last = boundary - 1
                brks[last] = if (text[last] == '\n' || text[last] == '\r' || boundary == length) LINEBREAK_MUSTBREAK else LINEBREAK_ALLOWBREAK
            }
            boundary = iterator.next()
        }
    }
}
