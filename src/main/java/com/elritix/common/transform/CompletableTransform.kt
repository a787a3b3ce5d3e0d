package com.elritix.common.transform

import io.reactivex.Completable

object CompletableTransform {
    /**
     * Turns any error into a ResolvedErrorException, so callers handle one error type.
     */
    fun resolveErrors(it: Completable): Completable =
        it.onErrorResumeNext { e -> Completable.error(ExceptionTransform.toResolvedError(e)) }
}
