package com.android.billingclient.api;

/** One product's details from a product-details query: its id, its type and, when it has one, its offer. */
public final class l_2 {
    /** The product id. */
    public final String b;
    /** The product type, "inapp" or "subs". */
    public final String c;
    private final Offer offer;

    public l_2(String productId, String productType, Offer offer) {
        this.b = productId;
        this.c = productType;
        this.offer = offer;
    }

    /** The product's offer, or null when it has none. */
    public Offer a() {
        return offer;
    }

    /** An offer of a product; d is the token a purchase of the offer names. */
    public static final class Offer {
        public final String d;

        public Offer(String offerToken) {
            this.d = offerToken;
        }
    }
}
