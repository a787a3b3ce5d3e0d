/*
 * Binds a book list item rooted in a ConstraintLayout that shows a category, cover image,
 * description, name and word count. bind checks eight ids alphabetically by resource name, and
 * each must resolve to a non-null view of the cast type. The found views, together with the root,
 * go to the constructor. A null result at any step breaks out of the block and throws with that
 * id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView words;

  public StoreItemBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull ImageView cover, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView words) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.desc = desc;
    this.name = name;
    this.words = words;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookBinding bind(@NonNull View rootView) {
    // Reassigned before each check, so when a break exits the block it holds the id that failed.
    int id;
    missingId: {
      // The guideline is the first requirement, so a layout without it fails here before any text
      // view is checked.
      id = R.id.book_item_2_guideline;
      Guideline bookItem2Guideline = (Guideline) c_2.B(id, rootView);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      id = R.id.store_item_book_category;
      TextView category = (TextView) c_2.B(id, rootView);
      if (category == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView cover = (ImageView) c_2.B(id, rootView);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView desc = (TextView) c_2.B(id, rootView);
      if (desc == null) {
        break missingId;
      }

      id = R.id.store_item_book_image;
      // The card view must be present for binding to succeed, and its check sits between the
      // description and name checks.
      CardView storeItemBookImage = (CardView) c_2.B(id, rootView);
      if (storeItemBookImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView name = (TextView) c_2.B(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.store_item_book_status_group;
      // The status group must be a LinearLayoutCompat; a view of another type with this id would
      // make the cast throw ClassCastException instead of the missing-view exception.
      LinearLayoutCompat storeItemBookStatusGroup = (LinearLayoutCompat) c_2.B(id, rootView);
      if (storeItemBookStatusGroup == null) {
        break missingId;
      }

      id = R.id.store_item_book_words;
      TextView words = (TextView) c_2.B(id, rootView);
      if (words == null) {
        break missingId;
      }

      // Reached only when all eight checks succeed. The root cast requires the item's root to be a
      // ConstraintLayout.
      return new StoreItemBookBinding((ConstraintLayout) rootView, category, cover, desc, name,
          words);
    }
    // Turns the failing numeric id into its resource name so the exception message reads like a
    // layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
