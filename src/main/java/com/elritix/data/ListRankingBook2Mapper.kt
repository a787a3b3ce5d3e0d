package com.elritix.data

import com.elritix.data.network.model.RankingBookListModel
import domain.RankingBookList
import mapper.toRankingBookList

/**
 * Same conversion as ListRankingBookMapper, kept as its own function object.
 */
object ListRankingBook2Mapper : (RankingBookListModel) -> RankingBookList {
    override fun invoke(it: RankingBookListModel): RankingBookList {
        return it.toRankingBookList()
    }
}
