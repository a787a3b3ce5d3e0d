/*
 * The constructor always creates a u_2(26), since a fresh CacheHolder's cache starts null, and
 * stores it in two holders.
 */
package app.logging;

import com.google.android.gms.measurement.internal.u_2;

public abstract class CacheBase {
    public CacheBase() {
        CacheHolder cacheLrucache = new CacheHolder();
        if (cacheLrucache.cache == null) {
            cacheLrucache.cache = new u_2(26);
        }
        new CacheHolder().cache = cacheLrucache.cache;
    }
}
