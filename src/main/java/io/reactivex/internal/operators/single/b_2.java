package io.reactivex.internal.operators.single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;

/** A Single whose value source emits to each subscriber (create); kind 0 is the only one used. */
public final class b_2<T> extends Single<T> {

    private final Single<T> single;

    public b_2(SingleOnSubscribe<T> source, int kind) {
        this.single = Single.create(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
