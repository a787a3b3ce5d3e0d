/*
 * An RxJava source that emits on each refresh of a SwipeRefreshLayout or each click of any other
 * view, depending on which constructor built it. Each subscription installs a new listener that
 * also serves as the subscriber's disposable.
 */
package app.events

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clicks.ViewClickListener
import app.compat.CompatUtils
import io.reactivex.Observer as RxObserver
import io.reactivex.Observable as SkuDetailsObservable

class ViewRefreshObservable : ClickObservable {
    val type: Int
    val view: View

    /**
     * Kotlin picks this constructor for a SwipeRefreshLayout argument, so type 0 only ever pairs
     * with a view that the cast below can hold.
     */
    constructor(view: SwipeRefreshLayout) {
        this.type = 0
        this.view = view
    }

    constructor(view: View) {
        this.type = 1
        this.view = view
    }

    override fun subscribeActual(observer: RxObserver<in Any>) {
        when (type) {
            0 -> {
                val value = view as SwipeRefreshLayout
                if (CompatUtils.checkMainThread(observer)) {
                    val l = SwipeRefreshListener(value, observer)
                    // onSubscribe runs before the listener is installed, so the observer holds its
                    // disposable before any event arrives.
                    observer.onSubscribe(l)
                    value.setOnRefreshListener(l)
                }
            }
            else -> if (CompatUtils.checkMainThread(observer)) {
                val listener = ViewClickListener(view, observer)
                observer.onSubscribe(listener)
                view.setOnClickListener(listener)
            }
        }
    }
}
