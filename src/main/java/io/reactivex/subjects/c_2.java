package io.reactivex.subjects;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * The app's behavior subject: keeps the latest value and hands it to each new observer, then the
 * values that follow. Hands on to a {@link BehaviorSubject}; d() and e() are the short names the
 * app calls.
 */
public final class c_2<T> extends Subject<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    public static <T> c_2<T> create() {
        return new c_2<>();
    }

    /** This subject seen as a plain Observable. */
    public Observable<T> d() {
        return subject.hide();
    }

    /** Values observed on scheduler. */
    public Observable<T> e(Scheduler scheduler) {
        return subject.observeOn(scheduler);
    }

    /** The latest value, or null before the first one. */
    public T getValue() {
        return subject.getValue();
    }

    public boolean hasValue() {
        return subject.hasValue();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
