package io.reactivex.internal.operators.mixed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** The values of the observable that mapper makes from source's one value (flatMapObservable). */
public final class c_2<T, R> extends Observable<R> {

    private final Observable<R> observable;

    public c_2(SingleSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        this.observable = Single.wrap(source).flatMapObservable(mapper);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        observable.subscribe(observer);
    }
}
