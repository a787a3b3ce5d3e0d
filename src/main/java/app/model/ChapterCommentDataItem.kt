/*
 * Pairs a chapter's comment count with an untyped list of paragraph comment entries.
 */
package app.model

data class ChapterCommentDataItem(
    val chapterCommentCount: Int,
    val paragraphCommentData: List<*>
)
