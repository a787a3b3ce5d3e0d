/*
 * Function object that turns a RankingBookListModel into a RankingBookList; all the work is done
 * by the toRankingBookList extension.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingBookListModel
import app.model.RankingBookList
import app.book.dao.toRankingBookList

object ListRankingBookMapper : (RankingBookListModel) -> RankingBookList {
    override fun invoke(it: RankingBookListModel): RankingBookList {
        return it.toRankingBookList()
    }
}
