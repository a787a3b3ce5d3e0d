package com.google.android.gms.internal.ads;

/**
 * Told how an ad load ended: c when ad i loaded, g when it failed with a message; each with the
 * time the load started (System.currentTimeMillis()).
 */
public interface lr0 {
    void c(int i, long startTime);

    void g(int i, long startTime, String message);
}
