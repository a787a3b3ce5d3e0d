/*
 * Wraps a ConstraintLayout book card and keeps its cover image and name text once bind has
 * confirmed that the card view, cover and name ids all resolve to non-null widgets. Lookups run in
 * the order cardView, cover, name, and the first null stops the chain and falls through to the
 * exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class BookCardBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final ImageView storeItemBookCover;
    public final TextView storeItemBookName;

    public BookCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
            ImageView storeItemBookCover, TextView storeItemBookName) {
        this.rootView = rootView;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookName = storeItemBookName;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookCardBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception at the end names exactly the missing view,
        // for example R.id.store_item_book_cover if the cover is absent.
        int id;
        id = R.id.cardView;
        // The card view must be present but is not kept as a field.
        CardView cardView = (CardView) c_2.B(id, rootView);
        if (cardView != null) {
            id = R.id.store_item_book_cover;
            ImageView storeItemBookCover = (ImageView) c_2.B(id, rootView);
            if (storeItemBookCover != null) {
                id = R.id.store_item_book_name;
                TextView storeItemBookName = (TextView) c_2.B(id, rootView);
                if (storeItemBookName != null) {
                    // The root cast throws ClassCastException if the root is not a
                    // ConstraintLayout, even when every child was found.
                    return new BookCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, storeItemBookCover, storeItemBookName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
