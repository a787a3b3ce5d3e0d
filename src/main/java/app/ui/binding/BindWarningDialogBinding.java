/*
 * Binds the bind-warning dialog layout and exposes its root together with its cancel and confirm
 * texts. bind requires four ids to be present, including the confirm group and the title, but the
 * binding stores only the two texts alongside the root. The checks stop at the first null result
 * and throw a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class BindWarningDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * Stores the given references unchanged, so callers should pass views that were already
     * checked for null, as bind does.
     */
    public BindWarningDialogBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BindWarningDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dialog_bind_waring_cancel;
            TextView cancelText = (TextView) c_2.B(id, rootView);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.dialog_bind_waring_confirm;
            TextView confirmText = (TextView) c_2.B(id, rootView);
            if (confirmText == null) {
                break missingId;
            }

            // This view must be present for bind to succeed; a layout without this group fails
            // here even when both texts exist.
            id = R.id.dialog_bind_waring_confirm_group;
            LinearLayoutCompat confirmView = (LinearLayoutCompat) c_2.B(id, rootView);
            if (confirmView == null) {
                break missingId;
            }

            id = R.id.dialog_bind_waring_title;
            TextView titleText = (TextView) c_2.B(id, rootView);
            if (titleText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all four checks pass, so a wrong root
            // type gives ClassCastException rather than the missing-view message.
            return new BindWarningDialogBinding((ConstraintLayout) rootView, cancelText, confirmText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
