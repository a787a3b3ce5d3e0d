/*
 * Collects the six required views of the bind dialog layout under a ConstraintLayout root. bind
 * checks each id in a fixed order and, on the first null result, leaves the labeled block to throw
 * a NullPointerException naming that id's resource. Otherwise it builds the binding, whose
 * constructor only stores the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class BindDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView confirmCancelText;

    @NonNull
    public final LinearLayoutCompat confirmGroup;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView failText;

    @NonNull
    public final TextView titleText;

    /**
     * Assigns the fields directly with no null checks; the non-null guarantee comes from bind
     * testing every view first.
     */
    public BindDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmText,
        @NonNull TextView confirmCancelText, @NonNull LinearLayoutCompat confirmGroup,
        @NonNull TextView descText, @NonNull TextView failText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.confirmCancelText = confirmCancelText;
        this.confirmGroup = confirmGroup;
        this.descText = descText;
        this.failText = failText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, but that cast happens only in the return, so a wrong
     * root type surfaces as ClassCastException after all six views were found.
     */
    @NonNull
    public static BindDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The order matters for diagnostics: if both the confirm view and the title view are
            // absent, only dialog_bind_confirm is reported, because checking stops at the first
            // failure.
            id = R.id.dialog_bind_confirm;
            TextView confirmText = (TextView) c_2.B(id, rootView);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.dialog_bind_confirm_cancel;
            TextView confirmCancelText = (TextView) c_2.B(id, rootView);
            if (confirmCancelText == null) {
                break missingId;
            }

            id = R.id.dialog_bind_confirm_group;
            LinearLayoutCompat confirmGroup = (LinearLayoutCompat) c_2.B(id, rootView);
            if (confirmGroup == null) {
                break missingId;
            }

            id = R.id.dialog_bind_desc;
            TextView descText = (TextView) c_2.B(id, rootView);
            if (descText == null) {
                break missingId;
            }

            id = R.id.dialog_bind_fail;
            TextView failText = (TextView) c_2.B(id, rootView);
            if (failText == null) {
                break missingId;
            }

            id = R.id.dialog_bind_title;
            TextView titleText = (TextView) c_2.B(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The two TextViews before confirmGroup and the three after it share a type, so the
            // arguments must follow the constructor's order exactly.
            return new BindDialogBinding((ConstraintLayout) rootView, confirmText, confirmCancelText,
                confirmGroup, descText, failText, titleText);
        }
        // id still holds the failing lookup here, because each break leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
