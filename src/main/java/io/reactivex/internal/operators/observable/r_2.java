package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

/** The one value that callable returns, computed when subscribed (fromCallable). */
public final class r_2<T> extends Observable<T> {

    private final Observable<T> observable;

    public r_2(Callable<? extends T> callable) {
        this.observable = Observable.fromCallable(callable);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
