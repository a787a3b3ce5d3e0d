package app.clicks

import android.view.View
import app.disposables.ListenerDisposable
import io.reactivex.Observer

/** Emits Unit to the observer on each click of the view until disposed. */
class ViewClickListener(val view: View, val observer: Observer<in Any>) : ListenerDisposable(), View.OnClickListener {
    override fun onClick(v: View) {
        if (!isDisposed) {
            observer.onNext(Unit)
        }
    }

    override fun onDispose() {
        view.setOnClickListener(null)
    }
}
