package io.reactivex.internal.operators.observable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/** Runs the completable that mapper makes for each value of source; completes when all are done (flatMapCompletable). */
public final class p_2<T> extends Completable {

    private final Completable completable;

    /** mapper must return a CompletableSource for each value. */
    public p_2(ObservableSource<T> source, Function<? super T, ?> mapper) {
        this.completable = Observable.wrap(source).flatMapCompletable(value -> (CompletableSource) mapper.apply(value));
    }

    /** Subscribes and ignores the outcome. */
    public Disposable e() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
