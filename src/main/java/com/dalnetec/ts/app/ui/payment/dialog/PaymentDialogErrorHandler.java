/*
 * Acts as one Consumer2 for three error paths; the kind given at construction decides where the
 * Throwable goes. Kind 0 sends it to b and kind 1 to d.
 */
package com.dalnetec.ts.app.ui.payment.dialog;

import auth.FragmentTransactions;
import functions.Consumer2;

public final class PaymentDialogErrorHandler implements Consumer2 {
    public final int kind;

    public PaymentDialogErrorHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return PaymentDialogViewModel$completeOrderAction$disposable$1.b((Throwable) obj);
            case 1:
                return PaymentDialogViewModel$completeOrderAction$disposable$1.d((Throwable) obj);
            // Every other kind falls through to here, which passes prepareError's output, built
            // with the label "it", together with the Throwable into toResult.
            default:
                Throwable th = (Throwable) obj;
                return FragmentTransactions.toResult(th, FragmentTransactions.prepareError(th, "it", th));
        }
    }
}
