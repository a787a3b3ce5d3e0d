/*
 * Exposes just the LinearLayout root of a payment hint layout, after bind has confirmed that the
 * contact, note and premium text views exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class PaymentHintBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;

    public PaymentHintBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentHintBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.payment_hint_contact;
        // The three TextView lookups act as presence and type checks; their results are not stored
        // in the binding.
        TextView paymentHintContact = (TextView) c_2.B(id, rootView);
        if (paymentHintContact != null) {
            id = R.id.payment_hint_note;
            TextView paymentHintNote = (TextView) c_2.B(id, rootView);
            if (paymentHintNote != null) {
                id = R.id.payment_hint_premium;
                TextView paymentHintPremium = (TextView) c_2.B(id, rootView);
                if (paymentHintPremium != null) {
                    // Casting the root throws ClassCastException if it is not a LinearLayout.
                    return new PaymentHintBinding((android.widget.LinearLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
