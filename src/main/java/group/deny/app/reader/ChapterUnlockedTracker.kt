/*
 * Sends one unlock_content analytics event for a single unlocked chapter, built from the chapter,
 * its neighbours and the unlock price.
 */
package group.deny.app.reader

import com.telrezo.app.analytics.SensorsAnalytics
import org.json.JSONObject

object ChapterUnlockedTracker : (ChapterReady) -> Unit {
    override fun invoke(it: ChapterReady) {
        val bookId = it.bookId
        val chapter = it.content
        val prevChapter = chapter.prevChapter
        // The chapter counts as first locked when vip is 1 and there is no previous chapter or the
        // previous one has vip 0. For example, 1 after 0 gives true, 1 after 1 gives false, and
        // vip 0 gives false.
        val isFirstLocked =
            if (chapter.vip == 1) {
                if (prevChapter != null) {
                    prevChapter.vip == 0
                } else {
                    true
                }
            } else {
                false
            }
        // 当章节为空时，表示为最后一章
        val isLastChapter = chapter.nextChapter == null
        val chapterCode = chapter.chapterCode
        // The id is sent as a string, while the book id and price go in as their own types.
        val chapterId = chapter.id.toString()
        val properties = JSONObject()
        properties.put("book_id", bookId)
        properties.put("is_first_locked", isFirstLocked)
        properties.put("is_last_chapter", isLastChapter)
        properties.put("chapter_code", chapterCode)
        properties.put("chapter_id", chapterId)
        properties.put("is_batch", false) // 单章解锁
        properties.put("price", it.unlockPrice)
        properties.put("\$is_first_time", true)
        SensorsAnalytics.track("unlock_content", properties)
    }
}
