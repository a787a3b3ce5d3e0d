package io.reactivex.internal.functions;

import io.reactivex.functions.Action;

/** An action (and runnable) that does nothing. */
public final class b_2 implements Action, Runnable {
    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
