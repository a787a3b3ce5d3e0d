package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/** The values of source, delivered on scheduler (observeOn). */
public final class b0_2<T> extends Observable<T> {

    private final Observable<T> observable;

    public b0_2(ObservableSource<T> source, Scheduler scheduler) {
        this.observable = Observable.wrap(source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
