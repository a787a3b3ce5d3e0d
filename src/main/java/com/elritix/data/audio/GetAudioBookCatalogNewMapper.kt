/*
 * Builds a Chapter list from a simple book catalog model by applying toChapter with the
 * constructor's bookId to every entry; no entries gives an empty list.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.SimpleBookCatalogModel
import app.book.dao.toChapter
import app.model.Chapter

internal class GetAudioBookCatalogNewMapper(private val bookId: Int) :
    Function1<SimpleBookCatalogModel, List<Chapter>> {

    override fun invoke(it: SimpleBookCatalogModel): List<Chapter> = it.list.map { model ->
        model.toChapter(bookId)
    }
}
