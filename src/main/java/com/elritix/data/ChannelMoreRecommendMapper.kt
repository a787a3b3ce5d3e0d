/*
 * Converts an updated-book-list network model into UpdatedBookList, keeping its name and mapping
 * every book through ModelMappers.toBook in order.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.UpdatedBookList
import com.elritix.data.network.model.UpdateBookListModel

internal object ChannelMoreRecommendMapper : Function1<UpdateBookListModel, UpdatedBookList> {
    override fun invoke(it: UpdateBookListModel): UpdatedBookList {
        return UpdatedBookList(it.name, it.books.map(ModelMappers::toBook))
    }
}
