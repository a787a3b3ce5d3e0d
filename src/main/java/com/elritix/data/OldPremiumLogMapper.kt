package com.elritix.data

import com.elritix.data.network.model.PremiumModel
import app.model.PremiumDetail
import app.book.dao.toPremium

object OldPremiumLogMapper : (List<PremiumModel>) -> List<PremiumDetail> {
    override fun invoke(list: List<PremiumModel>): List<PremiumDetail> {
        // Each model goes through toPremium; an empty list gives an empty list.
        return list.map { it.toPremium() }
    }
}
