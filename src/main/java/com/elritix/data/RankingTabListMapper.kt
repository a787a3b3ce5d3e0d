/*
 * Converts a RankingTabListModel into the app's RankingTabList by delegating to the
 * toRankingTabList extension.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingTabListModel
import app.model.RankingTabList
import app.book.dao.toRankingTabList

object RankingTabListMapper : (RankingTabListModel) -> RankingTabList {
    override fun invoke(it: RankingTabListModel): RankingTabList {
        return it.toRankingTabList()
    }
}
