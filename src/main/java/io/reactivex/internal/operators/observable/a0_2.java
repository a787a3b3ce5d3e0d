package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** Each value of source passed through mapper (map). */
public final class a0_2<T, R> extends Observable<R> {

    private final Observable<R> observable;

    public a0_2(ObservableSource<T> source, Function<? super T, ? extends R> mapper, int kind) {
        this.observable = Observable.wrap(source).map(mapper);
    }

    public a0_2(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        this(source, mapper, 0);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        observable.subscribe(observer);
    }
}
