/*
 * Sits between an upstream source and downstream, with done marking that a terminal signal has
 * gone through. After that, onNext and onComplete are dropped and a second onError goes to
 * RxJavaPlugins. dispose and isDisposed forward to upstream, so onSubscribe must have run before
 * either is called.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * An observer that runs onNext, onError, onComplete and then onAfterTerminate around each event
 * before (or, for onAfterTerminate, after) handing it to downstream; a failing onNext ends the
 * stream with that error. BookIndexActivity chains two of them in front of its catalog observer.
 */
public final class j_2<T> implements Observer<T>, Disposable {

    private final Observer<? super T> downstream;
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;
    private final Action onAfterTerminate;

    private Disposable upstream;
    private boolean done;

    public j_2(Observer<? super T> downstream, Consumer<? super T> onNext,
            Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        this.downstream = downstream;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate disposes a second Disposable and reports it instead of accepting it, so
        // upstream is set only once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Upstream is disposed first so no more values arrive; the value whose callback threw
            // never reaches downstream, and onError then sets done and runs the error callback
            // with the new error.
            upstream.dispose();
            onError(e);
            return;
        }
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        try {
            onError.accept(t);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // When the error callback also fails, downstream gets both throwables in one
            // CompositeException, the original first.
            t = new CompositeException(t, e);
        }
        downstream.onError(t);
        afterTerminate();
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        // done is set only after the callback succeeds; if it throws, onError turns the completion
        // into an error and the error callback runs as well.
        try {
            onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            onError(e);
            return;
        }
        done = true;
        downstream.onComplete();
        afterTerminate();
    }

    private void afterTerminate() {
        try {
            // Downstream has already terminated, so a failure here can only go to the global
            // RxJavaPlugins handler.
            onAfterTerminate.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
