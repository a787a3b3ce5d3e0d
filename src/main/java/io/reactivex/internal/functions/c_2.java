package io.reactivex.internal.functions;

import io.reactivex.functions.Consumer;

/** A consumer that ignores what it is given. */
public final class c_2 implements Consumer<Object> {
    @Override
    public void accept(Object value) {
    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
