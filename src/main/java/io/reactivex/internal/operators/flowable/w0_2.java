package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

/**
 * source with at most one value per timeout window (throttleLatest): the first value passes at
 * once, the latest of a burst when the window ends if emitLast is set.
 */
public final class w0_2<T> extends Flowable<T> {

    private final Flowable<T> flow;

    public w0_2(Publisher<T> source, long timeout, TimeUnit unit, Scheduler scheduler, boolean emitLast, int kind) {
        this.flow = Flowable.fromPublisher(source).throttleLatest(timeout, unit, scheduler, emitLast);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        flow.subscribe(s);
    }
}
