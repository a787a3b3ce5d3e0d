/*
 * Turns a text view's changes into an RxJava stream of Any. On each subscription it builds a
 * listener for the subclass's kind, attaches it to the view and at once emits the view's current
 * state, so a subscriber starts with a value before any edit.
 */
package app.brivitor

import io.reactivex.Observer as RxObserver
import io.reactivex.Observable as SkuDetailsObservable
import textwatch.TextChangeListener
import textwatch.TextViewChangeObservable
import textwatch.TextViewTextChangeEvent

abstract class TextChangeObservable() : SkuDetailsObservable<Any>() {
    override fun subscribeActual(observer: RxObserver<in Any>) {
        // the subclass holds the observed view and the kind of change
        val source = this as TextViewChangeObservable
        val view = source.view
        val kind = source.kind
        val listener: TextChangeListener = when (kind) {
            0 -> {
                TextChangeListener(
                        view,
                        observer,
                        0
                )
            }
            else -> {
                TextChangeListener(
                        view,
                        observer,
                        1
                )
            } 
        }
        // onSubscribe comes before the listener is attached, so the observer holds the listener as
        // its Disposable before any change can arrive.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
        // Kind 0 starts with an event wrapping the editable text; every other kind starts with the
        // bare text.
        val initialEvent: Any = when (kind) {
            0 -> {
                TextViewTextChangeEvent(view, view.editableText)
            }
            else -> {
                view.text
            }
        }
        observer.onNext(initialEvent)
    }
}
