package com.google.android.gms.internal.ads;

import android.util.Log;

/** Log lines of the ads stand-in, under the tag "Ads". */
public final class eq {
    private static final String TAG = "Ads";

    private eq() {
    }

    /** A debug line. */
    public static void b(String message) {
        Log.d(TAG, message);
    }

    /** An error line. */
    public static void e(String message) {
        Log.e(TAG, message);
    }

    /** An error line with its cause. */
    public static void f(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
