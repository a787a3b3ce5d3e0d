/*
 * Binds a book row rooted in a ConstraintLayout with a cover, a description and a name, using the
 * same three IDs as the card binding. Here the cover is typed as a plain ImageView, and the name
 * group is not required.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreBookItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bookCover;

    @NonNull
    public final TextView bookDesc;

    @NonNull
    public final TextView bookName;

    public StoreBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCover,
            @NonNull TextView bookDesc, @NonNull TextView bookName) {
        this.rootView = rootView;
        this.bookCover = bookCover;
        this.bookDesc = bookDesc;
        this.bookName = bookName;
    }

    @NonNull
    public static StoreBookItemBinding bind(@NonNull View rootView) {
        int i = R.id.store_item_book_cover;
        ImageView bookCover = (ImageView) c_2.B(i, rootView);
        if (bookCover != null) {
            i = R.id.store_item_book_desc;
            TextView bookDesc = (TextView) c_2.B(i, rootView);
            if (bookDesc != null) {
                // The root cast sits between the description and name lookups. A root that is not
                // a ConstraintLayout therefore throws ClassCastException only once cover and
                // description are found, before store_item_book_name is checked.
                ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                i = R.id.store_item_book_name;
                TextView bookName = (TextView) c_2.B(i, rootView);
                if (bookName != null) {
                    return new StoreBookItemBinding(rootView2, bookCover, bookDesc, bookName);
                }
            }
        }
        // i holds the last ID set, so a missing description reports store_item_book_desc.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
