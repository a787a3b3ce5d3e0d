/*
 * Exposes ModelMappers.toStoreRecommend as a Function1 that turns one StoreRecommendModel into a
 * StoreRecommend unchanged.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.StoreRecommend
import com.elritix.data.network.model.StoreRecommendModel

internal object DiscountListMapper : Function1<StoreRecommendModel, StoreRecommend> {
    override fun invoke(it: StoreRecommendModel): StoreRecommend {
        return ModelMappers.toStoreRecommend(it)
    }
}
