/*
 * Turns a RankingTabListModel into an app RankingTabList through the toRankingTabList extension,
 * so it can be passed as a plain function.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import app.model.RankingTabList
import app.book.dao.toRankingTabList

object RankingTab2ListMapper : (RankingTabListModel) -> RankingTabList {
    override fun invoke(it: RankingTabListModel): RankingTabList {
       return it.toRankingTabList()
    }
}
