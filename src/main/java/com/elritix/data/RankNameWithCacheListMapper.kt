/*
 * Builds a domain RankName from each RankNameModel's type and name, with a body identical to
 * RankNameListMapper.
 */
package com.elritix.data

import com.elritix.data.network.model.RankNameModel
import domain.RankName

object RankNameWithCacheListMapper : (List<RankNameModel>) -> List<RankName> {
    override fun invoke(it: List<RankNameModel>): List<RankName> {
        return it.map {
            RankName(it.type, it.name)
        }
    }
}
