package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

object CompletableTransform {
    /**
     * Turns any error into a ResolvedErrorException, so callers handle one error type.
     */
    fun resolveErrors(it: Completable): Completable =
        it.onErrorResumeNext { e -> Completable.error(ExceptionTransform.toResolvedError(e)) }

    /** resolveErrors under the names the screens use; the outcome reaches them on the main thread. */
    fun apply(it: Completable): Completable = resolveErrors(it).observeOn(AndroidSchedulers.mainThread())

    fun compose(it: Completable): Completable = apply(it)

    fun transform(it: Completable): Completable = apply(it)
}
