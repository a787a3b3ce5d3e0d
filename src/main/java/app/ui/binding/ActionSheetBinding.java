/*
 * Holds direct references to the widgets of an action-sheet layout whose root is a
 * LinearLayoutCompat, built through the static bind factory. bind checks four ids in a fixed
 * nested order and stores three of the resulting widgets plus the root. If any lookup yields null,
 * bind throws instead of returning.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActionSheetBinding implements ViewBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final AppCompatTextView cancelButton;
    public final MaterialTextView facebook;
    public final MaterialTextView others;

    public ActionSheetBinding(androidx.appcompat.widget.LinearLayoutCompat rootView,
            MaterialTextView facebook, MaterialTextView others, AppCompatTextView cancelButton) {
        this.rootView = rootView;
        this.facebook = facebook;
        this.others = others;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionSheetBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the id
        // that failed, and the exception below reports that id; for example, a null result for
        // btn_others leaves id at R.id.btn_others.
        int id;
        id = R.id.btn_fb;
        MaterialTextView facebook = (MaterialTextView) c_2.B(id, rootView);
        if (facebook != null) {
            id = R.id.btn_others;
            MaterialTextView others = (MaterialTextView) c_2.B(id, rootView);
            if (others != null) {
                id = R.id.cancel_button;
                AppCompatTextView cancelButton = (AppCompatTextView) c_2.B(id, rootView);
                if (cancelButton != null) {
                    id = R.id.title;
                    // The title lookup must succeed for bind to return, although its widget is not
                    // passed to the constructor.
                    AppCompatTextView title = (AppCompatTextView) c_2.B(id, rootView);
                    if (title != null) {
                        return new ActionSheetBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, facebook, others, cancelButton);
                    }
                }
            }
        }
        // Reached only when one of the nested checks fails; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
