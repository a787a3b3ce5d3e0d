// Stand-in for the Google Mobile Ads SDK's HDMI audio state (not served as a jar).
package com.google.android.gms.internal.ads;

/** The HDMI audio plug state last heard: 0 unknown, 1 unplugged, 2 plugged. */
public final class kn0 {
    public static int n;

    private kn0() {
    }
}
