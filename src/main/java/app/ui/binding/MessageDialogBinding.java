/*
 * Binds a message dialog with title, content and positive/negative text views under a
 * ConstraintLayout root. bind resolves content, negative, positive and title in that order, stores
 * all four, and throws naming the first id whose lookup returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class MessageDialogBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextView content;
    public final TextView negative;
    public final TextView positive;
    public final TextView title;

    public MessageDialogBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, TextView content,
            TextView negative, TextView positive, TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check runs only after the previous one succeeded, so a missing content view
        // is reported even if later ids are also absent.
        id = R.id.content;
        TextView content = (TextView) c_2.B(id, rootView);
        if (content != null) {
            id = com.dalnetec.ts.app.R.id.negative;
            TextView negative = (TextView) c_2.B(id, rootView);
            if (negative != null) {
                id = com.dalnetec.ts.app.R.id.positive;
                TextView positive = (TextView) c_2.B(id, rootView);
                if (positive != null) {
                    id = R.id.title;
                    TextView title = (TextView) c_2.B(id, rootView);
                    if (title != null) {
                        // Constructor arguments follow the order content, negative, positive,
                        // title; swapping the two button TextViews would compile but bind them to
                        // the wrong fields.
                        return new MessageDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, content, negative, positive, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
