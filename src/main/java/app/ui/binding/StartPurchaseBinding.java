/*
 * Binds a ConstraintLayout root holding one required AppCompatTextView. bind throws a
 * NullPointerException naming the start_purchase id if that view is absent, and otherwise returns
 * a binding with both references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StartPurchaseBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView startPurchaseText;

    public StartPurchaseBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView startPurchaseText) {
        this.rootView = rootView;
        this.startPurchaseText = startPurchaseText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StartPurchaseBinding bind(@NonNull View rootView) {
        // A single lookup needs no labeled block, so the error is thrown in place.
        int id = R.id.start_purchase;
        AppCompatTextView startPurchaseText = (AppCompatTextView) c_2.B(id, rootView);
        if (startPurchaseText == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
        return new StartPurchaseBinding((ConstraintLayout) rootView, startPurchaseText);
    }
}
