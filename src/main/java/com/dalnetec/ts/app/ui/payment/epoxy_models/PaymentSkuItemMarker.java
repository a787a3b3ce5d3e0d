/*
 * Declares an empty interface with no members or behavior.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models;

public interface PaymentSkuItemMarker {
}
