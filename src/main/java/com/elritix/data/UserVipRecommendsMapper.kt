/*
 * Maps a list of StoreRecommendModel element by element through ModelMappers.toStoreRecommend,
 * keeping order and size. Empty input gives empty output.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import app.book.dao.ModelMappers
import app.model.StoreRecommend

internal object UserVipRecommendsMapper : (List<StoreRecommendModel>) -> List<StoreRecommend> {
    override fun invoke(it: List<StoreRecommendModel>) = it.map(ModelMappers::toStoreRecommend)
}
