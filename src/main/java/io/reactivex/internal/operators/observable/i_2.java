package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.Callable;

/** The running result of accumulator over source's values, starting from the seed (scanWith). */
public final class i_2<T, R> extends Observable<R> {

    private final Observable<R> observable;

    public i_2(ObservableSource<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        this.observable = Observable.wrap(source).scanWith(seedSupplier, accumulator);
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        observable.subscribe(observer);
    }
}
