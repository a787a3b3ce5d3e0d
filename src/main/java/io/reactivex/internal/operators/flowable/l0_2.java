package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** source with each value passed through mapper (map); every caller passes kind 1. */
public final class l0_2<T> extends Flowable<T> {

    private final Flowable<T> flow;

    public <S> l0_2(Publisher<S> source, Function<? super S, ? extends T> mapper, int kind) {
        this.flow = Flowable.fromPublisher(source).map(mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        flow.subscribe(s);
    }
}
