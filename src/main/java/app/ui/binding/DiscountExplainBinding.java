/*
 * Binds a ConstraintLayout whose single required child is a TextSwitcher under the
 * discount_explain_switcher id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class DiscountExplainBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextSwitcher switcher;

    public DiscountExplainBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, TextSwitcher switcher) {
        this.rootView = rootView;
        this.switcher = switcher;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountExplainBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.discount_explain_switcher;
        TextSwitcher switcher = (TextSwitcher) c_2.B(id, rootView);
        // Unlike the nested bindings, a null here throws immediately; with one lookup there is no
        // chain to fall through, and id already names the switcher for the message.
        if (switcher == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new DiscountExplainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, switcher);
    }
}
