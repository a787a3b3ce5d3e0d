// Stand-in for RxBinding 3's TextView.afterTextChangeEvents() (com.jakewharton.rxbinding3, served only as an AAR): each text change, after it is made.
@file:JvmName("RxTextView")

package com.jakewharton.rxbinding3.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

/** A change of the view's text: the view and its text after the change. */
data class TextViewAfterTextChangeEvent(val view: TextView, val editable: Editable?)

/** Emits the current text at once, then an event after each change while observed; disposing removes the watcher. */
fun TextView.afterTextChangeEvents(): Observable<TextViewAfterTextChangeEvent> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (!emitter.isDisposed) {
                emitter.onNext(TextViewAfterTextChangeEvent(this@afterTextChangeEvents, s))
            }
        }
    }
    emitter.onNext(TextViewAfterTextChangeEvent(this, editableText))
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
