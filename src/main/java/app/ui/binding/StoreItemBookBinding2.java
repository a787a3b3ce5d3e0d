/*
 * Binds a book item layout with a ConstraintLayout root: a cover image, a cover tag, a name, a
 * read count and an index text. bind checks seven ids in order through c_2.B, and the guideline
 * and the card view must exist but are not kept. The first null ends the checks with a
 * NullPointerException naming that resource. Otherwise the five kept views and the cast root go to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreItemBookBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCoverTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadNumber;

  @NonNull
  public final TextView tvIndex;

  /**
   * Here the root is the last constructor parameter while it is the first field, so callers
   * passing arguments by position must follow this order.
   */
  public StoreItemBookBinding2(@NonNull ImageView ivCover, @NonNull TextView tvCoverTag,
      @NonNull TextView tvName, @NonNull TextView tvReadNumber, @NonNull TextView tvIndex,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCoverTag = tvCoverTag;
    this.tvName = tvName;
    this.tvReadNumber = tvReadNumber;
    this.tvIndex = tvIndex;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is looked up first, so a layout missing both it and a later view reports the
      // guideline.
      id = R.id._book_item_2_guideline;
      Guideline bookItem2Guideline = (Guideline) c_2.B(R.id._book_item_2_guideline, rootView);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView ivCover = (ImageView) c_2.B(R.id.store_item_book_cover, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover_tag;
      TextView tvCoverTag = (TextView) c_2.B(R.id.store_item_book_cover_tag, rootView);
      if (tvCoverTag == null) {
        break missingId;
      }

      // store_item_book_image must be present and must be a CardView, yet it is not stored, so no
      // other code can reach it through this binding.
      id = R.id.store_item_book_image;
      CardView storeItemBookImage = (CardView) c_2.B(R.id.store_item_book_image, rootView);
      if (storeItemBookImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView tvName = (TextView) c_2.B(R.id.store_item_book_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.store_item_book_read_number;
      TextView tvReadNumber = (TextView) c_2.B(R.id.store_item_book_read_number, rootView);
      if (tvReadNumber == null) {
        break missingId;
      }

      id = R.id.store_item_index;
      TextView tvIndex = (TextView) c_2.B(R.id.store_item_index, rootView);
      if (tvIndex == null) {
        break missingId;
      }

      return new StoreItemBookBinding2(ivCover, tvCoverTag, tvName, tvReadNumber, tvIndex,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
