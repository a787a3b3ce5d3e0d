/*
 * Ignores the received DialogRecommendModel and, through coreStore, calls cancelBalanceRefresh and
 * then the database's markUserSigned, in that order.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel

class WelfareCheckInAction(
    private val repository: UserDataRepository
) : (DialogRecommendModel) -> Unit {
    override fun invoke(t: DialogRecommendModel) {
        with(repository.coreStore) {
            cancelBalanceRefresh()
            database.markUserSigned()
        }
    }
}
