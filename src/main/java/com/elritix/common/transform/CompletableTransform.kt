package com.elritix.common.transform

import io.reactivex.Completable

object CompletableTransform {
    /**
     * Turns any error into a ResolvedErrorException, so callers handle one error type.
     */
    fun resolveErrors(it: Completable): Completable =
        it.onErrorResumeNext { e -> Completable.error(ExceptionTransform.toResolvedError(e)) }

    /** resolveErrors under the names its callers also use. */
    fun apply(it: Completable): Completable = resolveErrors(it)

    fun compose(it: Completable): Completable = resolveErrors(it)

    fun transform(it: Completable): Completable = resolveErrors(it)
}
