/*
 * Binds a ConstraintLayout root containing one AreaClickView with ID user_action_cover. bind looks
 * up that single ID, throws a NullPointerException naming it when the result is null, and casts
 * the root only afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.AreaClickView;

public final class UserActionCoverBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AreaClickView userActionCover;

    /**
     * Stores both views as passed, without checks; only bind enforces that the child is present.
     */
    public UserActionCoverBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AreaClickView areaClickView) {
        this.rootView = constraintLayout;
        this.userActionCover = areaClickView;
    }

    @NonNull
    public static UserActionCoverBinding bind(@NonNull View view) {
        AreaClickView areaClickView = (AreaClickView) c_2.B(R.id.user_action_cover, view);
        if (areaClickView != null) {
            return new UserActionCoverBinding((ConstraintLayout) view, areaClickView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.user_action_cover)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
