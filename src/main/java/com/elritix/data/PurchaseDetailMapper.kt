/*
 * Copies purchase records into PurchaseDetail objects, one per record, in order.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseDetailModel
import app.model.PurchaseDetail

object PurchaseDetailMapper : (List<PurchaseDetailModel>) -> List<PurchaseDetail> {
    override fun invoke(list: List<PurchaseDetailModel>): List<PurchaseDetail> {
        // Components are matched by position. The seven names here only label values and do not
        // select properties.
        return list.map { (fee, coin, premium, status, product, channel, currency) ->
            PurchaseDetail(fee, coin, premium, status, product, channel, currency)
        }
    }
}
