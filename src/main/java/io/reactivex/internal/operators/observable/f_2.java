package io.reactivex.internal.operators.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

/** An Observable made from source, which emits to each subscriber (Observable.create). */
public final class f_2<T> extends Observable<T> {

    private final Observable<T> observable;

    public f_2(ObservableOnSubscribe<T> source, int kind) {
        this.observable = Observable.create(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
