package io.reactivex.internal.operators.completable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * source with its error turned into a value: kind 1 asks fn for the value (onErrorReturn), any
 * other kind gives value itself (onErrorReturnItem).
 */
public final class i_2<T> extends Single<T> {

    private final Single<T> single;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public i_2(SingleSource<? extends T> source, int kind, Function<? super Throwable, ? extends T> fn, T value) {
        Single<T> s = (Single<T>) Single.wrap(source);
        Function raw = fn;
        this.single = kind == 1 ? s.onErrorReturn(raw) : s.onErrorReturnItem(value);
    }

    /** Subscribes and ignores the outcome. */
    public Disposable i() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
