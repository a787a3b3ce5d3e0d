/*
 * Serves as one Consumer2 for three error paths; the kind fixed at construction picks which
 * handler receives the Throwable.
 */
package com.dalnetec.ts.app.ui.payment;

import auth.FragmentTransactions;
import functions.Consumer2;

public final class PaymentErrorHandler implements Consumer2 {

    public final int kind;

    public PaymentErrorHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return PaymentViewModel$completeOrderAction$disposable$1.d((Throwable) obj);
            case 1:
                return PaymentViewModel$completeOrderAction$disposable$1.a((Throwable) obj);
            // Any kind other than 0 or 1 lands here: the Throwable goes to prepareError with the
            // label "it", and toResult then takes both the Throwable and that output.
            default:
                Throwable th = (Throwable) obj;
                return FragmentTransactions.toResult(th, FragmentTransactions.prepareError(th, "it", th));
        }
    }
}
