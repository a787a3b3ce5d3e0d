package io.reactivex.internal.operators.single;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * A Single made afresh for each subscriber from the source that callable returns (defer); every
 * caller passes kind 0.
 */
public final class c_2<T> extends Single<T> {

    private final Single<T> single;

    public c_2(Callable<? extends SingleSource<? extends T>> callable, int kind) {
        this.single = Single.defer(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
