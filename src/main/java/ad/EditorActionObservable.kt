/*
 * Turns a text view's editor actions into a stream of IME action ids. Subscribing sets up one
 * listener that serves as the view's editor-action listener and as the observer's disposable. Each
 * action goes to handled; only when it returns true is the id emitted and the action consumed.
 * Disposing clears the view's listener.
 */
package ad

import android.view.KeyEvent
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The editor actions (IME action ids) of a text view that handled accepts; an accepted action is
 * consumed, any other is left to the view.
 */
class EditorActionObservable(
    private val view: TextView,
    private val handled: Function1<*, *>
) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        val listener = Listener(view, handled, observer)
        // onSubscribe comes before the listener is installed, so the observer already holds the
        // disposable when the first action arrives.
        observer.onSubscribe(listener)
        view.setOnEditorActionListener(listener)
    }

    private class Listener(
        private val view: TextView,
        private val handled: Function1<*, *>,
        private val observer: Observer<in Int>
    ) : TextView.OnEditorActionListener, Disposable {
        private val disposed = AtomicBoolean()

        @Suppress("UNCHECKED_CAST")
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Any result other than exactly true, for example false or null, leaves the action
            // unconsumed and emits nothing.
            if (!isDisposed && (handled as Function1<Int, Any?>).invoke(actionId) == true) {
                observer.onNext(actionId)
                return true
            }
            return false
        }

        override fun dispose() {
            // compareAndSet lets only the first dispose clear the view's listener, so later calls
            // do nothing.
            if (disposed.compareAndSet(false, true)) {
                view.setOnEditorActionListener(null)
            }
        }

        override fun isDisposed(): Boolean = disposed.get()
    }
}
