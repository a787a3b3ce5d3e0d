/*
 * Binds a topic item rooted in a ConstraintLayout, exposing a cover image and a name label. bind
 * checks the cover id and then the name id. It returns a binding only when both are found, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreItemBookTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView name;

  public StoreItemBookTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookTopicBinding bind(@NonNull View rootView) {
    // Keeps the id of the check in progress, so the error after the labeled block names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      // The cover must be an AppCompatImageView; a plain ImageView with this id would fail the
      // cast.
      AppCompatImageView cover = (AppCompatImageView) c_2.B(id, rootView);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView name = (TextView) c_2.B(id, rootView);
      if (name == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item's root is not a ConstraintLayout.
      return new StoreItemBookTopicBinding((ConstraintLayout) rootView, cover, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
