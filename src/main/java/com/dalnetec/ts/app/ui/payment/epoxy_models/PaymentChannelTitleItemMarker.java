package com.dalnetec.ts.app.ui.payment.epoxy_models;

/**
 * Marker interface implemented by {@link PaymentChannelTitleItem_}.
 */
public interface PaymentChannelTitleItemMarker {
}
