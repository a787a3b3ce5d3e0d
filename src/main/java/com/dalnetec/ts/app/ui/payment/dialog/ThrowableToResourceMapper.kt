/*
 * Used as the error fallback of the first-products chain, it converts the throwable into an error
 * resource so the failure is emitted as a value.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import errors.toErrorInfo
import group.deny.app.reader.errorResource
import resource.ComponentResource

internal object ThrowableToResourceMapper : Function1<Throwable, ComponentResource<*>> {
  override fun invoke(e: Throwable): ComponentResource<*> {
    return errorResource(e.toErrorInfo().code, e.toErrorInfo().desc)
  }
}
