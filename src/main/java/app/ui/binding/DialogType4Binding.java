/*
 * Binds a dialog rooted in a ConstraintLayout. bind requires five child IDs: it keeps the cancel
 * text, the list and the title, and only checks dialog_hint_time_group and dialog_type4_img for
 * presence. A shared throw at the end names the failing ID held in i.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class DialogType4Binding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogActionCancel;

    @NonNull
    public final RecyclerView dialogType4List;

    @NonNull
    public final TextView userActionTitle;

    public DialogType4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogActionCancel,
            @NonNull RecyclerView dialogType4List, @NonNull TextView userActionTitle) {
        this.rootView = rootView;
        this.dialogActionCancel = dialogActionCancel;
        this.dialogType4List = dialogType4List;
        this.userActionTitle = userActionTitle;
    }

    @NonNull
    public static DialogType4Binding bind(@NonNull View view) {
        int i = R.id.dialog_action_cancel;
        TextView dialogActionCancel = (TextView) c_2.B(i, view);
        if (dialogActionCancel != null) {
            // These two checks look up their IDs directly without storing them in i first, so the
            // else branches below set i afterwards; without them, a missing group or image would
            // be reported as dialog_action_cancel.
            if (((ConstraintLayout) c_2.B(R.id.dialog_hint_time_group, view)) != null) {
                if (((AppCompatImageView) c_2.B(R.id.dialog_type4_img, view)) != null) {
                    i = R.id.dialog_type4_list;
                    RecyclerView dialogType4List = (RecyclerView) c_2.B(i, view);
                    if (dialogType4List != null) {
                        i = R.id.user_action_title;
                        TextView userActionTitle = (TextView) c_2.B(i, view);
                        if (userActionTitle != null) {
                            return new DialogType4Binding((ConstraintLayout) view, dialogActionCancel, dialogType4List,
                                    userActionTitle);
                        }
                    }
                } else {
                    i = R.id.dialog_type4_img;
                }
            } else {
                i = R.id.dialog_hint_time_group;
            }
        }
        // Example: if the cancel text and the group resolve but dialog_type4_img does not, the
        // else branch leaves i at R.id.dialog_type4_img and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
