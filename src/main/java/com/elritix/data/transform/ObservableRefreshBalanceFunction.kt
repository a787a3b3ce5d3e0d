/*
 * Turns any item into a Single that fetches and saves the balance, then yields the item unchanged,
 * whether the fetch succeeds or fails.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource

internal class ObservableRefreshBalanceFunction(private val coreStore: CoreStore) :
    (Any) -> SingleSource<Any> {
    override fun invoke(it: Any): SingleSource<Any> {
        // If saving the balance throws, onErrorReturn catches that error too.
        return coreStore.networkApi.api.fetchBalance()
            .doOnSuccess(
                ObservableBalanceUpdater(
                    coreStore
                )
            )
            .map { _ ->
                it
            }
            // A failed balance refresh still passes the original value on
            .onErrorReturn { _ -> it }
    }
}
