package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * A completable that runs onError when source fails and onComplete when it completes, and then
 * passes the outcome on (BindViewModel's bind and unbind, the detail page's praise).
 */
public final class h_2 extends Completable {

    private final Completable source;

    public h_2(CompletableSource source, Consumer<? super Throwable> onError, Action onComplete) {
        this.source = Completable.wrap(source).doOnError(onError).doOnComplete(onComplete);
    }

    /** Subscribes with no callbacks. */
    public Disposable e() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
