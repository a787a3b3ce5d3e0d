/*
 * Binds a layout whose root is a ConstraintLayout to its single PhotoView child; bind checks that
 * one id and either builds the binding or throws a NullPointerException naming R.id.photo_view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

import uk.co.senab.photoview.PhotoView;

public final class PhotoBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final PhotoView photoView;

    public PhotoBinding(ConstraintLayout root, PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static PhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.photo_view;
            PhotoView photoView =
                    (PhotoView) c_2.B(R.id.photo_view, rootView);
            if (photoView != null) {
                // The root cast throws ClassCastException if the top view is not a
                // ConstraintLayout. A view of another class under R.id.photo_view fails the cast
                // above in the same way.
                return new PhotoBinding((ConstraintLayout) rootView, photoView);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
