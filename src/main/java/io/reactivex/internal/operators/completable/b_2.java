package io.reactivex.internal.operators.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * A completable that runs source and, once source completes, the given onSubscribe (kind 0: then).
 * BookDetailAddAction uses it to add a book to the shelf and then push the shelf to the cloud.
 */
public final class b_2 extends Completable {

    private final CompletableSource source;
    private final CompletableOnSubscribe next;
    private final int kind;

    public b_2(CompletableSource source, CompletableOnSubscribe next, int kind) {
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    /** Subscribes on the given scheduler. */
    public e_2 g(Scheduler scheduler) {
        return new e_2(subscribeOn(scheduler), kind);
    }

    /** Subscribes with no callbacks. */
    public Disposable e() {
        return subscribe();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).andThen(Completable.create(next)).subscribe(observer);
    }
}
