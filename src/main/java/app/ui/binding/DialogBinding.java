/*
 * Binds a two-button dialog layout rooted in a ConstraintLayout: title, positive and negative text
 * views, plus horizontal and vertical divider views. bind resolves five ids in the order
 * horizontal divider, negative, positive, title, vertical divider, and builds the binding only
 * when every result is non-null. The public fields are set once in the constructor and never
 * change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class DialogBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final View horizontalDivider;
    public final TextView negative;
    public final TextView positive;
    public final TextView title;
    public final View verticalDivider;

    public DialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, View horizontalDivider,
            TextView negative, TextView positive, TextView title, View verticalDivider) {
        this.rootView = rootView;
        this.horizontalDivider = horizontalDivider;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
        this.verticalDivider = verticalDivider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The dividers are kept as plain View, so no cast is applied to them and any widget type with
     * those ids is accepted. The text ids are cast to TextView and fail with ClassCastException if
     * they hold another type.
     */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.horizontal_divider;
        View horizontalDivider = c_2.B(id, rootView);
        if (horizontalDivider != null) {
            id = R.id.negative;
            TextView negative = (TextView) c_2.B(id, rootView);
            if (negative != null) {
                id = R.id.positive;
                TextView positive = (TextView) c_2.B(id, rootView);
                if (positive != null) {
                    id = R.id.title;
                    TextView title = (TextView) c_2.B(id, rootView);
                    if (title != null) {
                        id = R.id.vertical_divider;
                        View verticalDivider = c_2.B(id, rootView);
                        if (verticalDivider != null) {
                            return new DialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, horizontalDivider, negative, positive, title, verticalDivider);
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; id still holds the last id tried, so the
        // message names the first missing view in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
