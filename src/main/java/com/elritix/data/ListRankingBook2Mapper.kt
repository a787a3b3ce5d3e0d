/*
 * Converts a network RankingBookListModel into the app's RankingBookList by delegating entirely to
 * the toRankingBookList extension.
 */
package com.elritix.data

import com.elritix.data.network.model.RankingBookListModel
import app.model.RankingBookList
import app.book.dao.toRankingBookList

object ListRankingBook2Mapper : (RankingBookListModel) -> RankingBookList {
    override fun invoke(it: RankingBookListModel): RankingBookList {
        return it.toRankingBookList()
    }
}
