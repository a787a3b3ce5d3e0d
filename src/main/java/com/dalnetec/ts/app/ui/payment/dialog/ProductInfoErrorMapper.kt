/*
 * Converts a throwable to an error resource whose code and description both come from toErrorInfo,
 * which is called once for each field.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import errors.toErrorInfo
import group.deny.app.reader.errorResource
import resource.ComponentResource

internal object ProductInfoErrorMapper : Function1<Throwable, ComponentResource<*>> {
  override fun invoke(e: Throwable): ComponentResource<*> {
    return errorResource(e.toErrorInfo().code, e.toErrorInfo().desc)
  }
}
