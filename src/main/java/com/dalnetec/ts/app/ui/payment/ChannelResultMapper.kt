/*
 * Wraps a loaded SKU list, empty or not, in a success resource.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import q6.Sku
import domain.ComponentResource

object ChannelResultMapper : (List<Sku>) -> ComponentResource<*> {
    override fun invoke(it: List<Sku>) = ReactiveUtils.success(it)
}
