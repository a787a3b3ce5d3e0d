/*
 * Converts each TopRankingModel into a domain TopRanking, copying name and sectionId and mapping
 * its nested books with toRankBook. The result keeps the input's order and size.
 */
package com.elritix.data

import com.elritix.data.network.model.TopRankingModel
import domain.TopRanking
import app.book.dao.toRankBook

object TopRankingListMapper : (List<TopRankingModel>) -> List<TopRanking> {
    override fun invoke(it: List<TopRankingModel>): List<TopRanking> {
        return it.map {
            TopRanking(
                name = it.name,
                sectionId = it.sectionId,
                books = it.books.map { book -> book.toRankBook() }
            )
        }
    }
}
