/*
 * Binds a text-only book row: a ConstraintLayout root with description and name text views under
 * store_item_book_desc and store_item_book_name. They are looked up in that order, and the first
 * null result throws with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreBookTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bookDesc;

    @NonNull
    public final TextView bookName;

    public StoreBookTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookDesc,
            @NonNull TextView bookName) {
        this.rootView = rootView;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
    }

    @NonNull
    public static StoreBookTextBinding bind(@NonNull View rootView) {
        // The order only affects the message: with both views missing, only the description ID is
        // reported, because the name is never looked up.
        int i = R.id.store_item_book_desc;
        TextView bookDesc = (TextView) c_2.B(i, rootView);
        if (bookDesc != null) {
            i = R.id.store_item_book_name;
            TextView bookName = (TextView) c_2.B(i, rootView);
            if (bookName != null) {
                // The root is cast only after both text views are found.
                return new StoreBookTextBinding((ConstraintLayout) rootView, bookDesc, bookName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
