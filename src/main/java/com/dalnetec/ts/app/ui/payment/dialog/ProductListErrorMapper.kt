/*
 * Used by onErrorReturn in the product list chain; it turns the failure into an error resource, so
 * the chain emits it instead of terminating.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import errors.toErrorInfo
import group.deny.app.reader.errorResource
import resource.ComponentResource

internal object ProductListErrorMapper : Function1<Throwable, ComponentResource<*>> {
  override fun invoke(e: Throwable): ComponentResource<*> {
    return errorResource(e.toErrorInfo().code, e.toErrorInfo().desc)
  }
}
