/*
 * Stores a fetched balance's coin, premium and dedicated premium amounts in the database; the
 * Observable refresh function calls it on success.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

internal class ObservableBalanceUpdater(private val coreStore: CoreStore) :
    (BalanceModel) -> Unit {
    override fun invoke(p1: BalanceModel) {
        coreStore.database.saveBalance(
            p1.coin,
            p1.premium,
            p1.dedicatedPremium
        )
    }
}
