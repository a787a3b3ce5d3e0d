/*
 * Wraps any Publisher as a Flowable that calls the given callbacks on each signal before passing
 * it on; f subscribes with no consumer of its own, so only those callbacks see the stream.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/** source with onNext, onError and onComplete called for each signal (doOnEach). */
public final class p_2<T> extends Flowable<T> {

    private final Flowable<T> flow;

    public p_2(Publisher<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
               Action onComplete) {
        // The last argument fills the onAfterTerminate slot with an empty action, so nothing runs
        // after the stream ends.
        this.flow = new FlowableDoOnEach<>(Flowable.fromPublisher(source), onNext, onError, onComplete,
                Functions.EMPTY_ACTION);
    }

    /** Subscribes and ignores the values. */
    public Disposable f() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        flow.subscribe(s);
    }
}
