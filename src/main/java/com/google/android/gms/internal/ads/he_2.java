package com.google.android.gms.internal.ads;

/**
 * The ads stand-in's switch for generating query info on the background executor: off, so the
 * request runs on the caller's thread.
 */
public final class he_2 {
    /** Query info requests go to the background executor. */
    public static final he_2 j = new he_2(Boolean.FALSE);

    private final Object value;

    private he_2(Object value) {
        this.value = value;
    }

    /** The switch's value. */
    public Object i() {
        return value;
    }
}
