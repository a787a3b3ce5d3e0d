/*
 * Decrypts the nested chapter's content using the constructor's book id and the chapter's own id,
 * decodes the bytes as UTF-8, and returns a copy with all other fields unchanged.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import crypto.ContentCipher

import kotlin.text.Charsets

internal class ChapterNewMapper(private val bookId: Int) :
    (ChapterDetailNewModel) -> ChapterDetailNewModel {

    // The chapter content is delivered encrypted per book and chapter.
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailNewModel {
        val d: ChapterDetailModel = it.chapter
        val model = d.copy(
            content = String(ContentCipher.decrypt(bookId, d.id, d.content), Charsets.UTF_8)
        )
        return it.copy(chapter = model)
    }
}
