/*
 * Does the same conversion as GemsLogMapper: each PremiumModel becomes a PremiumDetail through
 * mapToPremium, in order.
 */
package com.elritix.data

import com.elritix.data.network.model.PremiumModel
import app.model.PremiumDetail
import app.book.dao.mapToPremium

object PremiumLogMapper : (List<PremiumModel>) -> List<PremiumDetail> {
    override fun invoke(list: List<PremiumModel>): List<PremiumDetail> {
        return list.map(::mapToPremium)
    }
}
