/*
 * Passes balance, gold and coupon from a BalanceModel to the database's updateUserLevel as named
 * arguments.
 */
package com.elritix.data

import com.elritix.data.network.model.BalanceModel

class UpdateUserBalanceAction(private val repository: UserDataRepository) : (BalanceModel) -> Unit {
    override fun invoke(t: BalanceModel) {
        repository.coreStore.database.updateUserLevel(
            balance = t.balance,
            gold = t.gold,
            coupon = t.coupon
        )
    }
}
