/*
 * Runs a balance fetch and save after each upstream value, then emits that same value, for Single
 * and Flowable streams.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Flowable
import io.reactivex.SingleTransformer
import io.reactivex.Single

class ApiTransform(@JvmField val coreStore: CoreStore) : SingleTransformer<Any, Any> {

    override fun apply(upstream: Single<Any>): io.reactivex.SingleSource<Any> = upstream.flatMap(
        SingleRefreshBalanceFunction(coreStore)::invoke
    )

    /**
     * One balance fetch runs for each emitted item.
     */
    fun flowableRefreshBalance(upstream: Flowable<Any>) = upstream.flatMapSingle(
        FlowableRefreshBalanceFunction(coreStore)::invoke
    )

}
