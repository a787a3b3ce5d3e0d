package io.reactivex.disposables;

import io.reactivex.internal.disposables.DisposableContainer;

/**
 * A set of disposables under the short names the app calls; each call hands on to a
 * {@link CompositeDisposable}.
 */
public final class a implements Disposable, DisposableContainer {

    private final CompositeDisposable set = new CompositeDisposable();

    /** Removes d and disposes it. */
    public boolean a(Disposable d) {
        return set.remove(d);
    }

    /** Adds d (disposed at once if this set is disposed). */
    public boolean b(Disposable d) {
        return set.add(d);
    }

    /** Adds every one of ds. */
    public boolean d(Disposable... ds) {
        return set.addAll(ds);
    }

    /** Disposes what is held and keeps the set usable. */
    public void e() {
        set.clear();
    }

    public boolean add(Disposable d) {
        return set.add(d);
    }

    public boolean addAll(Disposable... ds) {
        return set.addAll(ds);
    }

    @Override
    public boolean remove(Disposable d) {
        return set.remove(d);
    }

    @Override
    public boolean delete(Disposable d) {
        return set.delete(d);
    }

    public void clear() {
        set.clear();
    }

    public int size() {
        return set.size();
    }

    @Override
    public void dispose() {
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        return set.isDisposed();
    }
}
