/*
 * Maps each RankNameModel to a domain RankName by copying its type and name, keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import domain.RankName

object RankNameListMapper : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(it: List<RankNameModel>): List<RankName> {
        return it.map {
            RankName(it.type, it.name)
        }
    }
}
