/*
 * A themed dialog that shows the payment loading layout, places its window by gravity when created
 * and clears the window background on every start.
 */
package com.dalnetec.ts.app.ui.payment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.dalnetec.ts.app.R;

public final class PaymentLoadingDialog extends Dialog {

    public PaymentLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_loading_bottom);
        Window window = getWindow();
        // getWindow may return null; in that case the gravity step is skipped and the dialog keeps
        // its default placement.
        if (window != null) {
            window.setGravity(80);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Runs on each start and replaces the window's default background with a transparent
            // color, so the area around the inflated layout is see-through.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
