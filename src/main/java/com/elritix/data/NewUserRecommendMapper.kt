/*
 * Maps each network recommend section to a StoreRecommend in order, one output per input section.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.StoreRecommend
import com.elritix.data.network.model.StoreRecommendModel

internal object NewUserRecommendMapper : Function1<List<StoreRecommendModel>, List<StoreRecommend>> {
    override fun invoke(it: List<StoreRecommendModel>): List<StoreRecommend> {
        return it.map {
            // "tj" sections get their books in random order
            if (it.showType == "tj") {
                // Copying with shuffled books keeps the incoming model unchanged. Each mapping
                // call reshuffles, so the order differs from one call to the next.
                ModelMappers.toStoreRecommend(it.copy(books = it.books.shuffled()))
            } else {
                ModelMappers.toStoreRecommend(it)
            }
        }
    }
}
