/*
 * Binds a book card rooted in a ConstraintLayout with a cover image, description and name text
 * views, and a CardView with ID store_item_book_name_group. bind checks all four in order but
 * keeps only the first three; the card group is checked for presence only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreBookCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView storeBookCover;

    @NonNull
    public final TextView storeBookDesc;

    @NonNull
    public final TextView storeBookName;

    public StoreBookCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView storeBookCover,
            @NonNull TextView storeBookDesc, @NonNull TextView storeBookName) {
        this.rootView = rootView;
        this.storeBookCover = storeBookCover;
        this.storeBookDesc = storeBookDesc;
        this.storeBookName = storeBookName;
    }

    @NonNull
    public static StoreBookCardBinding bind(@NonNull View rootView) {
        // Even the CardView ID is written to i before its lookup, so the single throw names any of
        // the four IDs correctly; for example, a missing name group leaves i at
        // R.id.store_item_book_name_group.
        int i = R.id.store_item_book_cover;
        AppCompatImageView storeBookCover = (AppCompatImageView) c_2.B(i, rootView);
        if (storeBookCover != null) {
            i = R.id.store_item_book_desc;
            TextView storeBookDesc = (TextView) c_2.B(i, rootView);
            if (storeBookDesc != null) {
                i = R.id.store_item_book_name;
                TextView storeBookName = (TextView) c_2.B(i, rootView);
                if (storeBookName != null) {
                    i = R.id.store_item_book_name_group;
                    if (((CardView) c_2.B(i, rootView)) != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed.
                        return new StoreBookCardBinding((ConstraintLayout) rootView, storeBookCover, storeBookDesc,
                                storeBookName);
                    }
                }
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
