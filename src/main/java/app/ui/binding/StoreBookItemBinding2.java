/*
 * Binds a store book item rooted in a ConstraintLayout and keeps its cover image and its category,
 * name and status text views. bind runs seven lookups in the order guideline, category, cover,
 * cover tag, image card, name, status, and constructs the binding once the last is non-null. Any
 * null falls through to a single exception naming the id held at that point.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreBookItemBinding2 implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final TextView storeItemBookCategory;
    public final ImageView storeItemBookCover;
    public final TextView storeItemBookName;
    public final TextView storeItemBookStatus;

    /**
     * Parameter order differs from the other bindings: the cover comes first and the root last,
     * and the fields are declared in yet another order.
     */
    public StoreBookItemBinding2(ImageView storeItemBookCover, TextView storeItemBookCategory,
            TextView storeItemBookName, TextView storeItemBookStatus,
            androidx.constraintlayout.widget.ConstraintLayout rootView) {
        this.rootView = rootView;
        this.storeItemBookCategory = storeItemBookCategory;
        this.storeItemBookCover = storeItemBookCover;
        this.storeItemBookName = storeItemBookName;
        this.storeItemBookStatus = storeItemBookStatus;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreBookItemBinding2 bind(@NonNull View rootView) {
        int id;
        id = R.id._book_item_2_guideline;
        // The guideline, cover tag and image card are required for binding to succeed, but none of
        // them is passed to the constructor.
        Guideline bookItem2Guideline = (Guideline) c_2.B(id, rootView);
        if (bookItem2Guideline != null) {
            id = R.id.store_item_book_category;
            TextView storeItemBookCategory = (TextView) c_2.B(id, rootView);
            if (storeItemBookCategory != null) {
                id = R.id.store_item_book_cover;
                ImageView storeItemBookCover = (ImageView) c_2.B(id, rootView);
                if (storeItemBookCover != null) {
                    id = R.id.store_item_book_cover_tag;
                    TextView storeItemBookCoverTag = (TextView) c_2.B(id, rootView);
                    if (storeItemBookCoverTag != null) {
                        id = R.id.store_item_book_image;
                        CardView storeItemBookImage = (CardView) c_2.B(id, rootView);
                        if (storeItemBookImage != null) {
                            id = R.id.store_item_book_name;
                            TextView storeItemBookName = (TextView) c_2.B(id, rootView);
                            if (storeItemBookName != null) {
                                id = R.id.store_item_book_status;
                                TextView storeItemBookStatus = (TextView) c_2.B(id, rootView);
                                if (storeItemBookStatus != null) {
                                    // Category, name and status are all TextView, so their order
                                    // here must be matched to the constructor by hand; a swap
                                    // compiles but binds the wrong widgets.
                                    return new StoreBookItemBinding2(storeItemBookCover, storeItemBookCategory, storeItemBookName, storeItemBookStatus, (androidx.constraintlayout.widget.ConstraintLayout) rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
