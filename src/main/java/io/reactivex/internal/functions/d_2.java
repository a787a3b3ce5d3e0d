package io.reactivex.internal.functions;

import io.reactivex.functions.Consumer;

/** The app's short names for RxJava's shared callbacks ({@link Functions}) and checks. */
public final class d_2 {
    /** Runs nothing. */
    public static final Runnable b = Functions.EMPTY_RUNNABLE;
    /** Does nothing on completion. */
    public static final b_2 c = new b_2();
    /** Ignores each value. */
    public static final c_2 d = new c_2();
    /** Hands an error nobody handles to RxJavaPlugins. */
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private d_2() {
    }

    /** value when positive, else IllegalArgumentException naming it. */
    public static int c(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
