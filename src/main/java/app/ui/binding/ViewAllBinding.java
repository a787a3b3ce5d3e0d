/*
 * Keeps only the ConstraintLayout root of a view-all layout, returned by bind once the tv_view_all
 * lookup is non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class ViewAllBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ViewAllBinding(androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAllBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_view_all;
        // The result is cast to AppCompatTextView, which throws ClassCastException for another
        // widget type, and is checked for presence, but it is not stored.
        AppCompatTextView tvViewAll = (AppCompatTextView) c_2.B(id, rootView);
        if (tvViewAll != null) {
            return new ViewAllBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
        }
        // At this point id holds R.id.tv_view_all, the only id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
