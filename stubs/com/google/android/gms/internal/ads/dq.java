// Stand-in for the Google Mobile Ads SDK's debug-logging flags (not served as a jar).
package com.google.android.gms.internal.ads;

/** Whether ad debug logging is known to be on (c) and was checked (d), guarded by b. */
public final class dq {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;

    private dq() {
    }
}
