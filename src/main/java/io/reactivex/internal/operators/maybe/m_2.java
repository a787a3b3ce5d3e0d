package io.reactivex.internal.operators.maybe;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Consumer;

/** source that hands its value to onSuccess and its error to onError on the way (doOnSuccess + doOnError). */
public final class m_2<T> extends Maybe<T> {

    private final Maybe<T> maybe;

    public m_2(MaybeSource<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.maybe = Maybe.wrap(source).doOnSuccess(onSuccess).doOnError(onError);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
