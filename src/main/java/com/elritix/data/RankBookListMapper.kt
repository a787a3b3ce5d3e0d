/*
 * Maps a list of RankBookModel to RankBook one element at a time, keeping order and size, so an
 * empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.RankBookModel
import app.model.RankBook
import app.book.dao.toRankBook

object RankBookListMapper : (List<RankBookModel>) -> List<RankBook> {
    override fun invoke(it: List<RankBookModel>): List<RankBook> {
        return it.map {
            it.toRankBook()
        }
    }
}
