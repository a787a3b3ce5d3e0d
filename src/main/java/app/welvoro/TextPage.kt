package app.welvoro

/**
 * A page of chapter text: its lines with their tops set, the offset of its first character and
 * the height left free below the last line.
 */
class TextPage(
    val pageIndex: Int,
    val lines: List<TextLine>,
    val remainingHeight: Float,
) : PageItem() {
    val start: Int get() = lines.firstOrNull()?.offset ?: 0
}
