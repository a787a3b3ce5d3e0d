/*
 * Decodes content the same way for ChapterDetailNewModel: decodeContent gets the bookId, the
 * chapter id and the stored content, and its bytes become the chapter's UTF-8 text in a copied
 * model.
 */
package com.elritix.data.audio.network

import codec.SubmitFeedBackImageListener
import com.elritix.data.audio.network.model.ChapterDetailNewModel

internal class RemoteProviderGetChapterNew1(private val bookId: Int) : (ChapterDetailNewModel) -> ChapterDetailNewModel {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailNewModel {
        val chapter = it.chapter
        val newContent =
            String(SubmitFeedBackImageListener.INSTANCE.decodeContent(bookId, chapter.id, chapter.content), Charsets.UTF_8)
        // Fields not named here keep their current values through copy; only content differs from
        // the input chapter.
        val newChapter = chapter.copy(
            id = chapter.id,
            name = chapter.name,
            vip = chapter.vip,
            prevChapter = chapter.prevChapter,
            nextChapter = chapter.nextChapter,
            content = newContent,
            hash = chapter.hash,
            chapterCode = chapter.chapterCode
        )
        return it.copy(
            success = it.success,
            code = it.code,
            desc = it.desc,
            chapter = newChapter,
            balance = it.balance,
            actual = it.actual,
            realUnlockPrice = it.realUnlockPrice,
            hint = it.hint
        )
    }
}
