/*
 * Pairs a laid-out ChapterPage with its chapter id, position, direction and auto-flip flag.
 */
package group.deny.app.reader

data class ContentItem(
   val chapterId: Int,
   val position: Int,
   val direction: Int,
   val autoFlip: Boolean,
   val chapterItem: ChapterPage
)
