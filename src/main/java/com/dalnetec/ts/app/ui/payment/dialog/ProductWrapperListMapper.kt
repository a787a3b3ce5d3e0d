/*
 * Wraps the first channel's product wrappers as a success resource; failures in that chain are
 * mapped by ThrowableToResourceMapper instead.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import group.deny.app.reader.toSuccessResource
import resource.ComponentResource

internal object ProductWrapperListMapper : Function1<List<SkuWrapper>, ComponentResource<*>> {
  override fun invoke(products: List<SkuWrapper>): ComponentResource<*> {
    return products.toSuccessResource()
  }
}
