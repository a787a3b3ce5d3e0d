package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/** SingleErrorTransform for a typed stream: the value type stays, errors become resolved errors. */
class SingleComposeTransformer<T> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.onErrorResumeNext { e: Throwable -> Single.error<T>(ExceptionTransform.toResolvedError(e)) }
}
