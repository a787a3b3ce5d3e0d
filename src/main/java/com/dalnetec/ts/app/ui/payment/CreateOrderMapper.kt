/*
 * Wraps a CreateOrderResult in a success resource for the order-creation stream.
 */
package com.dalnetec.ts.app.ui.payment

import group.deny.app.reader.ReactiveUtils
import app.model.CreateOrderResult
import domain.ComponentResource

object CreateOrderMapper : (CreateOrderResult) -> ComponentResource<*> {
    override fun invoke(it: CreateOrderResult) = ReactiveUtils.success(it)
}
