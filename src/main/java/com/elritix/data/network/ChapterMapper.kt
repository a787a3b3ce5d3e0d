package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailModel
import crypto.ContentCipher

import kotlin.text.Charsets

internal class ChapterMapper(private val bookId: Int) : (ChapterDetailModel) -> ChapterDetailModel {

    // The chapter content is delivered encrypted per book and chapter.
    override fun invoke(it: ChapterDetailModel): ChapterDetailModel {
        // The decrypted bytes are read as UTF-8; only content changes, and every other field is
        // copied.
        return it.copy(
            content = String(ContentCipher.decrypt(bookId, it.id, it.content), Charsets.UTF_8)
        )
    }
}
