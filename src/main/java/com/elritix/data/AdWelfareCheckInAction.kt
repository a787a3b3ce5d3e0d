/*
 * Ignores the DialogRecommendModel it receives and, through the repository's coreStore, calls
 * cancelBalanceRefresh and then the database's markUserSigned, in that order.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

class AdWelfareCheckInAction(
    private val repository: UserDataRepository
) : (DialogRecommendModel) -> Unit {
    override fun invoke(it: DialogRecommendModel) {
        with(repository.coreStore) {
            cancelBalanceRefresh()
            database.markUserSigned()
        }
    }

}
