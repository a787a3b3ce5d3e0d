package app.welvoro

/**
 * One line of laid-out text: its chunks in order, where it starts in the chapter text, its
 * paragraph and, once paginated, its top within the page.
 */
class TextLine(
    val chunks: List<TextChunk>,
    // Index of the paragraph the line belongs to; all lines of a paragraph share it.
    val paragraphIndex: Int,
    val isParagraphStart: Boolean,
    val isParagraphEnd: Boolean,
    // Width of the text the line holds, without justification.
    val contentWidth: Float,
) {
    /** Offset of the line's first character in the chapter text. */
    val offset: Int get() = chunks.firstOrNull()?.start ?: 0

    /** The line's chunks, under the name the drawing code uses. */
    val text: List<TextChunk> get() = chunks

    val lineNumber: Int get() = paragraphIndex

    /** The drawn width: the content plus the indent of a paragraph's first line. */
    var width: Float = contentWidth

    /** True when the last chunk was broken inside a word. */
    val isHyphenate: Boolean get() = chunks.lastOrNull()?.endsWithHyphen ?: false

    /** Top of the line within its page's text area, set when pages are built. */
    var top: Float = 0f

    val y: Float get() = top

    /** The line's top within its page's text area (top), where the drawing puts it. */
    val lineSpacing: Float get() = top
}
