package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * source passed through fn: kind 2 maps the value (map), kind 1 turns an error into a value
 * (onErrorReturn), kind 0 continues with the Single that fn returns (flatMap).
 */
public final class g_2<T> extends Single<T> {

    private final Single<T> single;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <S> g_2(SingleSource<S> source, Function<? super S, ? extends T> fn, int kind) {
        Single<S> s = Single.wrap(source);
        Function raw = fn;
        if (kind == 1) {
            this.single = (Single<T>) s.onErrorReturn(raw);
        } else if (kind == 0) {
            this.single = (Single<T>) s.flatMap(raw);
        } else {
            this.single = s.map(fn);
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
