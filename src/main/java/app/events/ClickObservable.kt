package app.events

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.operators.observable.b0_2

/** The events of a view (clicks, refreshes) as an Observable. */
abstract class ClickObservable : Observable<Any>() {
    /** The same events, delivered on the scheduler. */
    fun e(scheduler: Scheduler): b0_2<Any> = b0_2(this, scheduler)
}
