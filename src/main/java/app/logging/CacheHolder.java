/*
 * Mutable holder exposing one public u_2 field, null until assigned.
 */
package app.logging;

import com.google.android.gms.measurement.internal.u_2;

public final class CacheHolder {
    public u_2 cache;
}
