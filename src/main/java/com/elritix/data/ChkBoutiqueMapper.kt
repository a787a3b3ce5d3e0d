/*
 * Converts each SelectedRecommendModel into a SelectedRecommend through toSelectedRecommend,
 * keeping list order, so an empty list maps to an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import app.book.dao.toSelectedRecommend
import app.model.SelectedRecommend

internal object ChkBoutiqueMapper : Function1<List<SelectedRecommendModel>, List<SelectedRecommend>> {

    override fun invoke(it: List<SelectedRecommendModel>): List<SelectedRecommend> = it.map { item ->
        item.toSelectedRecommend()
    }
}
