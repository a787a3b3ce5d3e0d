// Stand-in for RxBinding 3's View.clicks() (com.jakewharton.rxbinding3, served only as an AAR): each click as a value.
@file:JvmName("RxView")

package com.jakewharton.rxbinding3.view

import android.view.View
import io.reactivex.Observable

/** Emits Unit for each click on the view while observed; disposing removes the click listener. */
fun View.clicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener {
        if (!emitter.isDisposed) {
            emitter.onNext(Unit)
        }
    }
    emitter.setCancellable { setOnClickListener(null) }
}
