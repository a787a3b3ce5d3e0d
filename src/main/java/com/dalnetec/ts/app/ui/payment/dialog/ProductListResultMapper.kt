/*
 * Wraps the resolved product list as a success resource; failures are mapped separately by
 * ProductListErrorMapper.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import group.deny.app.reader.toSuccessResource
import resource.ComponentResource

internal object ProductListResultMapper : Function1<List<SkuWrapper>, ComponentResource<*>> {
  override fun invoke(it: List<SkuWrapper>): ComponentResource<*> {
    return it.toSuccessResource()
  }
}
