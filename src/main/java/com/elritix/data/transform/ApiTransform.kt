package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.internal.operators.flowable.w0_2
import kg.c0_2
import kg.x_2

class ApiTransform(@JvmField val coreStore: CoreStore) : c0_2<Any, Any> {

    /**
     * Each upstream value waits for a balance refresh to end, then passes on unchanged.
     */
    override fun apply(upstream: x_2<Any>): kg.b0_2<Any> = upstream.flatMap(
        SingleRefreshBalanceFunction(coreStore)::invoke
    )

    fun flowableRefreshBalance(upstream: w0_2<Any>) = upstream.flatMapSingle(
        FlowableRefreshBalanceFunction(coreStore)::invoke
    )

}
