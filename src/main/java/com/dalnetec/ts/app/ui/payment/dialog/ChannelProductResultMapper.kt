/*
 * Wraps a list of SKU wrappers as a success resource as is, with no filtering or branching on
 * size.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import group.deny.app.reader.toSuccessResource
import resource.ComponentResource

internal object ChannelProductResultMapper : Function1<List<SkuWrapper>, ComponentResource<*>> {
  override fun invoke(it: List<SkuWrapper>): ComponentResource<*> {
    return it.toSuccessResource()
  }
}
