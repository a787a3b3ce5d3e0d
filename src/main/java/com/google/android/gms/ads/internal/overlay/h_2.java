package com.google.android.gms.ads.internal.overlay;

/**
 * Four spacing values: as list spacing, a is before the first item, b after the last, c between
 * items and d between rows; as view padding, start, top, end and bottom.
 */
public final class h_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public h_2() {
    }
}
