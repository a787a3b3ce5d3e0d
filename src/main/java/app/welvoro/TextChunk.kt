package app.welvoro

/**
 * A piece of chapter text that is never split across lines: a word, a space or a hyphenated
 * part. [start] and [length] place it in the chapter text; [width] is set when it is measured.
 */
class TextChunk(
    val start: Int,
    val length: Int,
    // The first chunk of a paragraph: the line it starts is indented.
    val hasIndent: Boolean,
    // The last chunk of a paragraph: the line ends after it.
    val paragraphEnd: Boolean,
    // A line may break after this chunk.
    val breakAfter: Boolean,
    val isSpace: Boolean,
    // Broken inside a word: a hyphen is drawn after it when it ends a line.
    val endsWithHyphen: Boolean,
    val text: String,
) {
    var width: Float = 0f

    /** The end of the chunk's own text, for drawing it from 0. */
    val end: Int get() = text.length
}
