/*
 * Used through compose, it replaces any error of a Single with toResolvedError's
 * ResolvedErrorException.
 */
package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleTransformer

class SingleErrorTransform() : SingleTransformer<Any, Any> {

    override fun apply(it: Single<Any>): Single<Any> =
        it.onErrorResumeNext { e -> Single.error<Any>(ExceptionTransform.toResolvedError(e)) }
}
