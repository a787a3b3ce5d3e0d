/*
 * Wraps each refreshed BindAccount as a success resource, the form that messageSubject carries.
 */
package com.dalnetec.ts.app.ui.account.bind

import group.deny.app.reader.ReactiveUtils
import app.model.BindAccount
import resource.ComponentResource

internal object RefreshBindAccountsMapper : (BindAccount) -> ComponentResource<BindAccount> {
    override fun invoke(p1: BindAccount): ComponentResource<BindAccount> {
        return ReactiveUtils.success(p1)
    }
}
