package io.reactivex.internal.operators.maybe;

import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/** The Single that mapper makes of the value of source (flatMapSingle); an empty source fails it. */
public final class h_2<T, R> extends Single<R> {

    private final Single<R> single;

    public h_2(MaybeSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.single = new MaybeFlatMapSingle<>(source, mapper);
    }

    /** Subscribes and ignores the outcome. */
    public Disposable i() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        single.subscribe(observer);
    }
}
