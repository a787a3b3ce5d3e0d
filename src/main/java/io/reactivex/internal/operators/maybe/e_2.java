package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Predicate;

/** The value of source if predicate holds for it, else empty (filter). */
public final class e_2<T> extends Maybe<T> {

    private final Maybe<T> maybe;

    public e_2(SingleSource<T> source, Predicate<? super T> predicate) {
        this.maybe = new MaybeFilterSingle<>(source, predicate);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
