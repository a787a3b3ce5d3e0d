/*
 * Maps one stream item to a Single that fetches the balance, saves it on success, and then emits
 * the item itself.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource

internal class FlowableRefreshBalanceFunction(private val coreStore: CoreStore) :
    (Any) -> SingleSource<Any> {
    override fun invoke(p1: Any): SingleSource<Any> {
        // The fetched balance is dropped once it has been saved.
        return coreStore.networkApi.api.fetchBalance()
            .doOnSuccess(
                FlowableBalanceUpdater(
                    coreStore
                )
            )
            .map { p1 }
            // A failed balance refresh still passes the original value on
            .onErrorReturn { p1 }
    }
}
