/*
 * Keeps only the ConstraintLayout root of a purchase-now layout, and bind returns it only when the
 * tv_purchase_now lookup is non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class PurchaseNowBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public PurchaseNowBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseNowBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_purchase_now;
        // The result is cast to AppCompatTextView and checked for presence, but it is not stored
        // in the binding.
        AppCompatTextView tvPurchaseNow = (AppCompatTextView) c_2.B(id, rootView);
        if (tvPurchaseNow != null) {
            return new PurchaseNowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
