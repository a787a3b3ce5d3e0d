package adsconfig;

/**
 * Holds the ad request that a query for ad info is made for.
 */
public class AdRequestHolder {
    public final Object request;

    public AdRequestHolder(Object request) {
        this.request = request;
    }
}
