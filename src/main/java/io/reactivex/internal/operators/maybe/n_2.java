package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

/**
 * source with one step added, by kind: 0 delivers its signals on the Scheduler given as argument
 * (observeOn), 1 maps its value with the Function given as argument (map).
 */
public final class n_2<T, R> extends Maybe<R> {

    private final Maybe<R> maybe;

    @SuppressWarnings("unchecked")
    public n_2(MaybeSource<T> source, Object argument, int kind) {
        Maybe<T> upstream = Maybe.wrap(source);
        if (kind == 0) {
            this.maybe = (Maybe<R>) upstream.observeOn((Scheduler) argument);
        } else {
            this.maybe = upstream.map((Function<? super T, ? extends R>) argument);
        }
    }

    /** Subscribes observer. */
    public void a(MaybeObserver<? super R> observer) {
        subscribe(observer);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        maybe.subscribe(observer);
    }
}
