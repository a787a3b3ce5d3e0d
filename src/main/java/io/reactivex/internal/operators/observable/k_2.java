/*
 * Wraps any ObservableSource as an Observable that calls the given callbacks on each signal before
 * passing it on; g subscribes with no consumer of its own, so only those callbacks see the stream.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/** source with onNext, onError and onComplete called for each signal (doOnEach). */
public final class k_2<T> extends Observable<T> {

    private final Observable<T> observable;

    public k_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
               Action onComplete) {
        // Observable.wrap passes the source through when it is already an Observable; the empty
        // last action means nothing runs after termination.
        this.observable = new ObservableDoOnEach<>(Observable.wrap(source), onNext, onError, onComplete,
                Functions.EMPTY_ACTION);
    }

    /** Subscribes and ignores the values. */
    public Disposable g() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
