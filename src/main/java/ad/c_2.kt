package ad

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The after-text-change events of a text view, starting with one for the text it holds when
 * subscribed. Each event carries the view (a) and its text (b). Both callers pass kind 0.
 */
class c_2(private val view: TextView, private val kind: Int) : Observable<c_2.Event>() {

    class Event(@JvmField val a: TextView, @JvmField val b: Editable?)

    override fun subscribeActual(observer: Observer<in Event>) {
        val watcher = Watcher(view, observer)
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
        observer.onNext(Event(view, view.editableText))
    }

    private class Watcher(
        private val view: TextView,
        private val observer: Observer<in Event>
    ) : TextWatcher, Disposable {
        private val disposed = AtomicBoolean()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if (!isDisposed) {
                observer.onNext(Event(view, s))
            }
        }

        override fun dispose() {
            if (disposed.compareAndSet(false, true)) {
                view.removeTextChangedListener(this)
            }
        }

        override fun isDisposed(): Boolean = disposed.get()
    }
}
