/*
 * Gives typed access to the comment editing panel: a background view, a close image, a count text,
 * an input field and a submit text under a ConstraintLayout root. bind checks the five ids in
 * order and stops at the first null result to throw a NullPointerException naming that resource.
 * Otherwise it passes all five views to the constructor, which just stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class CommentEditBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field is typed as plain View, so bind applies no cast to it and any view type under
     * that id is accepted.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView submitText;

    public CommentEditBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
        @NonNull ImageView closeImage, @NonNull TextView countText, @NonNull EditText inputText,
        @NonNull TextView submitText) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.closeImage = closeImage;
        this.countText = countText;
        this.inputText = inputText;
        this.submitText = submitText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentEditBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.comment_edit_background;
            // There is no cast here, unlike the later lookups, because the field is declared as
            // View.
            View backgroundView = c_2.B(id, rootView);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.comment_edit_close;
            ImageView closeImage = (ImageView) c_2.B(id, rootView);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.comment_edit_count;
            TextView countText = (TextView) c_2.B(id, rootView);
            if (countText == null) {
                break missingId;
            }

            id = R.id.comment_edit_input;
            // The cast requires an EditText, so a plain TextView under this id would throw
            // ClassCastException instead of the missing-view error.
            EditText inputText = (EditText) c_2.B(id, rootView);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.comment_edit_submit;
            TextView submitText = (TextView) c_2.B(id, rootView);
            if (submitText == null) {
                break missingId;
            }

            return new CommentEditBinding((ConstraintLayout) rootView, backgroundView, closeImage,
                countText, inputText, submitText);
        }
        // Turns the failing numeric id into its resource name so the message names the entry
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
