/*
 * Wraps the server's create-order result as a success resource; as a plain mapper it only sees
 * emitted values, never errors.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import group.deny.app.reader.toSuccessResource
import app.model.CreateOrderResult
import resource.ComponentResource

internal object CreateOrderResultMapper : Function1<CreateOrderResult, ComponentResource<*>> {
  override fun invoke(createOrderResult: CreateOrderResult): ComponentResource<*> {
    return createOrderResult.toSuccessResource()
  }
}
