/*
 * Converts cost detail models into CostDetail items one to one, keeping order.
 */
package com.elritix.data

import com.elritix.data.network.model.CostDetailModel
import app.model.CostDetail

object CostBookDetailMapper : (List<CostDetailModel>) -> List<CostDetail> {
    override fun invoke(list: List<CostDetailModel>): List<CostDetail> {
        // The numeric batch flag becomes a Boolean. Only 1 gives true, so 0 and 2 both give false.
        return list.map { (id, book, chapter, coin, premium, costTime, discountim, chapterTitle, batch) ->
            CostDetail(id, book, chapter, coin, premium, costTime, discountim, chapterTitle,
                       batch == 1)
        }
    }
}
