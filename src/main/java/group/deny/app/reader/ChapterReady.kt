/*
 * Carries a loaded chapter's detail with its book id, chapter id and unlock pricing.
 */
package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

data class ChapterReady(
   val bookId: String,
   // 章节id
   val chapterId: Int,
   val unlockPrice: Int,
   val actualUnlock: Boolean,
   val content: ChapterDetail
)
