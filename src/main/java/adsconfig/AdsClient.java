package adsconfig;

import com.google.android.gms.internal.ads.dd_2;

/**
 * Stand-in for the ads SDK's client: no ads service runs here, so every flag reads as its default.
 */
public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final Flags flags = new Flags();

    private AdsClient() {
    }

    /** The SDK's feature flags. */
    public static final class Flags {
        public Object read(dd_2 flag) {
            return flag.defaultValue;
        }
    }
}
