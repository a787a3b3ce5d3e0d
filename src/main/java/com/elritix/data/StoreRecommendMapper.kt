/*
 * Converts every store-recommend network model with ModelMappers.toStoreRecommend, keeping the
 * order and leaving books unshuffled.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.StoreRecommend
import com.elritix.data.network.model.StoreRecommendModel

internal object StoreRecommendMapper : Function1<List<StoreRecommendModel>, List<StoreRecommend>> {
    override fun invoke(it: List<StoreRecommendModel>): List<StoreRecommend> {
        return it.map(ModelMappers::toStoreRecommend)
    }
}
