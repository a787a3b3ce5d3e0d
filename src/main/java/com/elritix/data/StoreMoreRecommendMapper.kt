/*
 * Maps network books to Book values with ModelMappers.toBook, keeping their order.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.Book
import com.elritix.data.network.model.BookModel

internal object StoreMoreRecommendMapper : Function1<List<BookModel>, List<Book>> {
    override fun invoke(list: List<BookModel>): List<Book> {
        return list.map(ModelMappers::toBook)
    }
}
