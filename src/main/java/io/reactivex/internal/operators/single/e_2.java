package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * source with a callback: kind 0 calls consumer with the error (doOnError), any other kind
 * with the value (doOnSuccess).
 */
public final class e_2<T> extends Single<T> {

    private final Single<T> single;

    @SuppressWarnings("unchecked")
    public <R> e_2(SingleSource<T> source, Consumer<? super R> consumer, int kind) {
        Single<T> s = Single.wrap(source);
        if (kind == 0) {
            this.single = s.doOnError((Consumer<? super Throwable>) (Consumer<?>) consumer);
        } else {
            this.single = s.doOnSuccess((Consumer<? super T>) (Consumer<?>) consumer);
        }
    }

    /** Subscribes and ignores the outcome. */
    public Disposable i() {
        return subscribe();
    }

    /** Subscribes on scheduler. */
    public Single<T> l(Scheduler scheduler) {
        return subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
