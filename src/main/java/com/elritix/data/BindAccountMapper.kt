/*
 * Builds a BindAccount from a BindAccountModel by turning each entry of accounts into an
 * AccountItem that keeps only thirdParty and username, in the same order and count.
 */
package com.elritix.data

import com.elritix.data.network.model.BindAccountModel
import app.model.AccountItem
import app.model.BindAccount

object BindAccountMapper : (BindAccountModel) -> BindAccount {
    override fun invoke(it: BindAccountModel): BindAccount {
        return BindAccount(it.accounts.map { item ->
            AccountItem(
                thirdParty = item.thirdParty,
                username = item.username
            )
        })
    }
}
