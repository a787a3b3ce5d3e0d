package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Each value of source mapped to a Single whose results are merged (flatMapSingle). */
public final class o_2<T> extends Observable<T> {

    private final Observable<T> observable;

    public <S> o_2(int kind, ObservableSource<S> source,
                   Function<? super S, ? extends SingleSource<? extends T>> mapper, boolean delayErrors) {
        this.observable = Observable.wrap(source).flatMapSingle(mapper, delayErrors);
    }

    /** These values, first item ahead of them (startWith). */
    public Observable<T> f(T item) {
        return observable.startWith(item);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
