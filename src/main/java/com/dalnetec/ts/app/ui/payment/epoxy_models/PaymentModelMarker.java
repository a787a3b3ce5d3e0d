package com.dalnetec.ts.app.ui.payment.epoxy_models;

/**
 * Empty marker interface.
 */
public interface PaymentModelMarker {
}
