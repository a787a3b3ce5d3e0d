/*
 * Persists a balance's coin, premium and dedicated premium values; the Single refresh function
 * runs it after each successful fetch.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

internal class SingleBalanceUpdater(private val coreStore: CoreStore) :
    (BalanceModel) -> Unit {
    override fun invoke(p1: BalanceModel) {
        coreStore.database.saveBalance(
            p1.coin,
            p1.premium,
            p1.dedicatedPremium
        )
    }
}
