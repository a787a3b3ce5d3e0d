/*
 * Turns pull-to-refresh gestures into Unit emissions for an RxJava observer until it is disposed,
 * then detaches itself from the layout.
 */
package app.events

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.disposables.ListenerDisposable
import io.reactivex.Observer as RxObserver

class SwipeRefreshListener(val refreshLayout: SwipeRefreshLayout, val observer: RxObserver<in Unit>) : ListenerDisposable(), SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!disposed.get()) {
            observer.onNext(Unit)
        }
    }

    override fun onDispose() {
        refreshLayout.setOnRefreshListener(null)
    }
}
