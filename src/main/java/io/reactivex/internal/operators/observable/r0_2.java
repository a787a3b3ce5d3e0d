package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;

/** The values of source for which predicate holds (filter). */
public final class r0_2<T> extends Observable<T> {

    private final Observable<T> observable;

    public r0_2(ObservableSource<T> source, Predicate<? super T> predicate, int kind) {
        this.observable = Observable.wrap(source).filter(predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
