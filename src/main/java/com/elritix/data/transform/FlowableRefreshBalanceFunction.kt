package com.elritix.data.transform

import com.elritix.data.CoreStore
import kg.b0_2

internal class FlowableRefreshBalanceFunction(private val coreStore: CoreStore) :
    (Any) -> b0_2<Any> {
    override fun invoke(p1: Any): b0_2<Any> {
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
