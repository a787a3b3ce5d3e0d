/*
 * Copies each batch subscribe record into a SubscribeLogItem, one for one, keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.BatchSubscribeDetailModel
import app.model.SubscribeLogItem

object BatchSubscribeDetailMapper : (List<BatchSubscribeDetailModel>) -> List<SubscribeLogItem> {
    override fun invoke(list: List<BatchSubscribeDetailModel>): List<SubscribeLogItem> {
        // Destructuring goes by position, so reordering the model's properties would shift values
        // between fields.
        return list.map { (id, bookName, coin, create) ->
            SubscribeLogItem(id, bookName, coin, create)
        }
    }
}
