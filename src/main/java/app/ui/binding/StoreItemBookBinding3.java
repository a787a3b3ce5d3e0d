/*
 * View binding for a store book item. bind finds the card, cover, description and name views under
 * the given root and returns references to them. If a view is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreItemBookBinding3 implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView cover;

    public final TextView desc;

    public final TextView name;

    public StoreItemBookBinding3(ConstraintLayout rootView, ImageView cover, TextView desc,
            TextView name) {
        this.rootView = rootView;
        this.cover = cover;
        this.desc = desc;
        this.name = name;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreItemBookBinding3 bind(@NonNull View rootView) {
        int id = R.id.cardView;
        CardView cardView = (CardView) c_2.B(R.id.cardView, rootView);
        // The card view must exist for binding to succeed, but no field keeps it.
        if (cardView != null) {
            id = R.id.store_item_book_cover;
            ImageView cover = (ImageView) c_2.B(R.id.store_item_book_cover, rootView);
            if (cover != null) {
                id = R.id.store_item_book_desc;
                TextView desc = (TextView) c_2.B(R.id.store_item_book_desc, rootView);
                if (desc != null) {
                    id = R.id.store_item_book_name;
                    TextView name = (TextView) c_2.B(R.id.store_item_book_name, rootView);
                    if (name != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws.
                        return new StoreItemBookBinding3((ConstraintLayout) rootView, cover, desc, name);
                    }
                }
            }
        }

        // id is the last id tried, so the message names the missing view. For example, it ends
        // with store_item_book_cover when the cover is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
