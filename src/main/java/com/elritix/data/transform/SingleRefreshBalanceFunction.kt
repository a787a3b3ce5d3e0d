package com.elritix.data.transform

import com.elritix.data.CoreStore
import kg.b0_2

internal class SingleRefreshBalanceFunction(private val coreStore: CoreStore) :
    (Any) -> b0_2<Any> {
    override fun invoke(it: Any): b0_2<Any> {
        return coreStore.networkApi.api.fetchBalance()
            .doOnSuccess(SingleBalanceUpdater(coreStore))
            .map { _ -> it }
            // A failed balance refresh still passes the original value on
            .onErrorReturn { _ -> it }
    }
}
