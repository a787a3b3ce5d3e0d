// Stand-in for RxBinding 3's SwipeRefreshLayout.refreshes() (com.jakewharton.rxbinding3, served only as an AAR): each pull to refresh as a value.
@file:JvmName("RxSwipeRefreshLayout")

package com.jakewharton.rxbinding3.swiperefreshlayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable

/** Emits Unit each time the user pulls to refresh, while observed; disposing removes the listener. */
fun SwipeRefreshLayout.refreshes(): Observable<Unit> = Observable.create { emitter ->
    setOnRefreshListener {
        if (!emitter.isDisposed) {
            emitter.onNext(Unit)
        }
    }
    emitter.setCancellable { setOnRefreshListener(null) }
}
