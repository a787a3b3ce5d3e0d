/*
 * Three text presets; only the font size differs between them.
 */
package group.deny.app.reader.model

enum class FormatFont(
    val fontSize: Int,

    val lineSpacing: Int,

    val paragraphSpacing: Int,
) {
    STANDARD(20, 12, 14),
    SIMPLE(30, 12, 14),
    COMPACT(16, 12, 14),
}
