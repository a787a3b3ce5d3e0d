package com.elritix.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable

// RxJava's members under the short names the data layer calls them by.

/** Subscribes on scheduler (subscribeOn). */
internal fun <T> Single<T>.l(scheduler: Scheduler): Single<T> = subscribeOn(scheduler)

/** Passes the Single through one of the data layer's transformers, which keep its values as they are. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Single<T>.c(transformer: SingleTransformer<Any, Any>): Single<T> =
    (this as Single<Any>).compose(transformer) as Single<T>

/** The Single's outcome without its value (ignoreElement). */
internal fun <T> Single<T>.e(): Completable = ignoreElement()

/** An error ends the Completable normally (onErrorComplete). */
internal fun Completable.d(): Completable = onErrorComplete()

/** Subscribes and ignores the outcome. */
internal fun Completable.e(): Disposable = subscribe()

/** Subscribes on scheduler (subscribeOn). */
internal fun <T> Flowable<T>.j(scheduler: Scheduler): Flowable<T> = subscribeOn(scheduler)
