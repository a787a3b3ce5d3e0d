package com.dalnetec.ts.app.ui.payment.epoxy_models;

/**
 * Marker interface implemented by the model of {@link PaymentHorizontalScroller}, the horizontal
 * row of SKUs in the payment dialog.
 */
public interface PaymentHorizontalScrollerModel {
}
