package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * source passed through mapper: kind 0 turns an error into a last value (onErrorReturn), any other
 * kind maps each value (map).
 */
public final class l0_2<T> extends Flowable<T> {

    private final Flowable<T> flow;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <S> l0_2(Publisher<S> source, Function<? super S, ? extends T> mapper, int kind) {
        Flowable<S> s = Flowable.fromPublisher(source);
        if (kind == 0) {
            Function raw = mapper;
            this.flow = (Flowable<T>) s.onErrorReturn(raw);
        } else {
            this.flow = s.map(mapper);
        }
    }

    /** Subscribes and ignores what comes. */
    public Disposable f() {
        return subscribe();
    }

    /** Subscribes with onNext for the values and onError for a failure. */
    @SuppressWarnings("unchecked")
    public Disposable g(Consumer<?> onNext, Consumer<? super Throwable> onError) {
        return subscribe((Consumer<? super T>) onNext, onError);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        flow.subscribe(s);
    }
}
