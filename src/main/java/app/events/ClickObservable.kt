package app.events

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.ObservableObserveOn

/** The events of a view (clicks, refreshes) as an Observable. */
abstract class ClickObservable : Observable<Any>() {
    /** The same events, delivered on the scheduler. */
    fun e(scheduler: Scheduler): ObservableObserveOn<Any> = ObservableObserveOn(this, scheduler, false, Flowable.bufferSize())
}
