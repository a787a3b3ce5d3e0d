/*
 * Groups three service objects, an nt, an h_2 built with 22 and a gd_2. All three are created
 * together in the constructor and shared through INSTANCE.
 */
package app.ads.client;

import com.google.android.gms.internal.ads.gd_2;
import com.google.android.gms.internal.ads.nt;

public final class AdServices {
    /**
     * The constructor is public, so other independent instances can still be created.
     */
    public static final AdServices INSTANCE = new AdServices();
    public final nt store;
    public final com.google.android.gms.internal.ads.h_2 buffer;
    public final gd_2 cache;

    public AdServices() {
        nt nt1 = new nt();
        com.google.android.gms.internal.ads.h_2 h_ = new com.google.android.gms.internal.ads.h_2(22);
        gd_2 gd_ = new gd_2();
        this.store = nt1;
        this.buffer = h_;
        this.cache = gd_;
    }
}
