/*
 * Adapts one of several callback or RxJava types into a Completable, choosing the conversion by
 * the runtime type of source each time an observer subscribes. subscribeActual rebuilds the
 * wrapped Completable through completable() and hands the observer to it, so an action, runnable
 * or callable runs once for each subscriber. g puts a scheduler in front by wrapping the
 * subscribeOn result as a new source.
 */
package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import org.reactivestreams.Publisher;

import java.util.concurrent.Callable;

/**
 * A Completable made from source: an action, runnable or callable runs on subscription
 * (kind 1); a publisher (kind 4) or another source completes when it does, its values dropped.
 */
public final class e_2 extends Completable {

    private final Object source;
    private final int kind;

    public e_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** Subscribes on scheduler. */
    public e_2 g(Scheduler scheduler) {
        // subscribeOn returns a Completable, so completable() later takes its CompletableSource
        // branch; the kind 0 only shows up in the error text.
        return new e_2(subscribeOn(scheduler), 0);
    }

    /** Subscribes and ignores the outcome. */
    public Disposable e() {
        return subscribe();
    }

    @SuppressWarnings("unchecked")
    private Completable completable() {
        // The checks run in this order, so a source that is both an Action and a Runnable runs as
        // an Action; kind plays no part in the choice.
        Object s = source;
        if (s instanceof Action) {
            return Completable.fromAction((Action) s);
        }
        if (s instanceof Runnable) {
            return Completable.fromRunnable((Runnable) s);
        }
        if (s instanceof Callable) {
            return Completable.fromCallable((Callable<?>) s);
        }
        if (s instanceof CompletableSource) {
            return Completable.wrap((CompletableSource) s);
        }
        if (s instanceof Publisher) {
            return Completable.fromPublisher((Publisher<Object>) s);
        }
        if (s instanceof ObservableSource) {
            return Completable.fromObservable((ObservableSource<Object>) s);
        }
        if (s instanceof SingleSource) {
            return Completable.fromSingle((SingleSource<Object>) s);
        }
        if (s instanceof MaybeSource) {
            return Completable.fromMaybe((MaybeSource<Object>) s);
        }
        // A null or unmatched source fails here, at subscription, not when the e_2 is built.
        throw new IllegalArgumentException("no completable from " + s + " (kind " + kind + ")");
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        completable().subscribe(observer);
    }
}
