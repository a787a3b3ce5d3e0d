package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

// Lets a component react to data changes for a given key without holding its own observable.
// Consumers call createFlowable(key, callable) to get a stream that re-emits when notifyChanged(key)
// fires, and producers call notifyChanged(key) after the data for that key changes.
object RxStore {
    private val keySubject = PublishSubject.create<String>()
    private val signal = Any()
    private fun emitInvalidations(key: String, emitter: FlowableEmitter<Any>) {
        if (emitter.isCancelled) return
        val disposable = keySubject.hide()
            .filter { it == key }
            .doOnNext { emitter.onNext(signal) }
            .subscribe()
        // Cancelling the stream disposes the keySubject subscription, so a dropped consumer stops
        // listening for its key.
        emitter.setDisposable(Disposables.fromAction { disposable.dispose() })
        // The stream may be cancelled while subscribing; skip the first emission then.
        if (emitter.isCancelled) return
        // Kick off an initial emission so subscribers load the current value immediately.
        emitter.onNext(signal)
    }

    /**
     * subscribeOn moves the subscription to the io scheduler, and observeOn every load, whichever
     * thread requests or notifies. LATEST keeps only the newest pending signal, and observeOn takes
     * one at a time, so a burst of notifyChanged calls during a slow load causes one reload.
     */
    fun createFlowable(key: String, callable: () -> Any?): Flowable<Any> =
        Flowable.create<Any>({ emitInvalidations(key, it) }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io(), false, 1)
            .map { Optional(callable()) }
            // Loads that return null are not emitted.
            .filter { it.value != null }
            .map { it.value!! }

    /**
     * The value source fetches, at once and again on each notifyChanged(key), one at a time in
     * order. A failed fetch ends the stream with its error.
     */
    fun <T : Any> create(key: String, source: () -> Single<T>): Flowable<T> =
        Flowable.create<Any>({ emitInvalidations(key, it) }, BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .concatMap { source().toFlowable() }

    /**
     * Reaches only current subscribers of the key; PublishSubject keeps nothing, so a notify with
     * no subscriber is lost.
     */
    fun notifyChanged(key: String) {
        keySubject.onNext(key)
    }
}

/** Carries a load result through map, which takes no null. */
private class Optional(val value: Any?)
