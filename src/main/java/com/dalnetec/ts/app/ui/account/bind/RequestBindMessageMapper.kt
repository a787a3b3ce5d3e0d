/*
 * Maps the BindAccount returned by a bind request to a success resource, with no checks on its
 * content.
 */
package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import app.model.BindAccount
import resource.ComponentResource

internal object RequestBindMessageMapper : (BindAccount) -> ComponentResource<BindAccount> {
    override fun invoke(p1: BindAccount): ComponentResource<BindAccount> {
        return ReactiveUtils.success(p1)
    }
}
