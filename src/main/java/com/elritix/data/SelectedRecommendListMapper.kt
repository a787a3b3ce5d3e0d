/*
 * Maps a list of SelectedRecommendModel to SelectedRecommend item by item through
 * toSelectedRecommend, so output size and order match the input.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import app.book.dao.toSelectedRecommend
import app.model.SelectedRecommend

internal object SelectedRecommendListMapper : Function1<List<SelectedRecommendModel>, List<SelectedRecommend>> {

    override fun invoke(it: List<SelectedRecommendModel>): List<SelectedRecommend> = it.map { item ->
        item.toSelectedRecommend()
    }
}
