/*
 * Binds a dialog whose root is a FrameLayout holding the dialog_action_cancel and
 * dialog_action_check text views, a cover image, a description and a title. bind resolves the five
 * IDs in order, keeps all of them, and stores the root as both rootView and container. Here
 * user_action_cover is cast to AppCompatImageView, while the cover binding casts the same ID to
 * AreaClickView, so each binding fits only its own layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class UserActionDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView dialogActionCancel;

    @NonNull
    public final TextView dialogActionCheck;

    /**
     * Same FrameLayout as rootView when the instance is built by bind.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView userActionCover;

    @NonNull
    public final TextView userActionDesc;

    @NonNull
    public final TextView userActionTitle;

    public UserActionDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogActionCancel,
            @NonNull TextView dialogActionCheck, @NonNull FrameLayout container,
            @NonNull AppCompatImageView userActionCover, @NonNull TextView userActionDesc,
            @NonNull TextView userActionTitle) {
        this.rootView = rootView;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogActionCheck = dialogActionCheck;
        this.container = container;
        this.userActionCover = userActionCover;
        this.userActionDesc = userActionDesc;
        this.userActionTitle = userActionTitle;
    }

    @NonNull
    public static UserActionDialogBinding bind(@NonNull View rootView) {
        int i = R.id.dialog_action_cancel;
        TextView dialogActionCancel = (TextView) c_2.B(i, rootView);
        if (dialogActionCancel != null) {
            i = R.id.dialog_action_check;
            TextView dialogActionCheck = (TextView) c_2.B(i, rootView);
            if (dialogActionCheck != null) {
                // Casting between the check lookup and the cover lookup means a root that is not a
                // FrameLayout throws ClassCastException after both action texts resolve, but
                // before user_action_cover is checked.
                FrameLayout container = (FrameLayout) rootView;
                i = R.id.user_action_cover;
                AppCompatImageView userActionCover = (AppCompatImageView) c_2.B(i, rootView);
                if (userActionCover != null) {
                    i = R.id.user_action_desc;
                    TextView userActionDesc = (TextView) c_2.B(i, rootView);
                    if (userActionDesc != null) {
                        i = R.id.user_action_title;
                        TextView userActionTitle = (TextView) c_2.B(i, rootView);
                        if (userActionTitle != null) {
                            return new UserActionDialogBinding(container, dialogActionCancel, dialogActionCheck,
                                    container, userActionCover, userActionDesc, userActionTitle);
                        }
                    }
                }
            }
        }
        // i is set before each lookup, so a missing description, for example, leaves i at
        // R.id.user_action_desc and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
