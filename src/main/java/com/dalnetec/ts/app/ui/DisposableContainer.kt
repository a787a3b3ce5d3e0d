package com.dalnetec.ts.app.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Both branches of addDisposable and clear do the same thing, so kind changes no behaviour here.
 */
abstract class DisposableContainer(val kind: Int = 0) {
    val disposables: CompositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        when (kind) {
            0 -> {
                disposables.add(disposable)
            }
            else -> {
                disposables.add(disposable)
            }
        }
    }

    fun add(disposable: Disposable) = addDisposable(disposable)

    /** Drops every subscription held; the container stays usable for new ones. */
    open fun dispose() = clear()

    /** The same as clear(), under the name some screens call. */
    fun clearDisposables() = clear()

    open fun clear() {
        when (kind) {
            0 -> {
                disposables.clear()
            }
            else -> {
                disposables.clear()
            }
        }
    }
}

/** Hands this subscription to the container, which disposes it with the rest. */
fun Disposable.disposedBy(container: DisposableContainer) = container.addDisposable(this)
