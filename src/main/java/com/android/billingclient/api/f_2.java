package com.android.billingclient.api;

/**
 * A billing answer: the response code (b, 0 is OK) and its message or response body (c).
 */
public final class f_2 {
    public final int b;
    public final String c;

    public f_2(int responseCode, String message) {
        this.b = responseCode;
        this.c = message;
    }

    /** kind only tells which request the answer came from. */
    public f_2(int responseCode, String message, int kind) {
        this(responseCode, message);
    }
}
