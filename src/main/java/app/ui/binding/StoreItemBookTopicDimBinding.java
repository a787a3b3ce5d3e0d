/*
 * Binds a topic item with a dimming overlay, rooted in a ConstraintLayout. It holds the cover, the
 * dim image and the name. It uses the same cover and name ids as the plain topic binding plus one
 * more id for the overlay. bind checks cover, dim and name in that order and throws with the
 * resource name of the first that comes back null.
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

public final class StoreItemBookTopicDimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView dim;

  @NonNull
  public final TextView name;

  public StoreItemBookTopicDimBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull AppCompatImageView dim, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.dim = dim;
    this.name = name;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookTopicDimBinding bind(@NonNull View rootView) {
    // Set before each check, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      AppCompatImageView cover = (AppCompatImageView) c_2.B(id, rootView);
      if (cover == null) {
        break missingId;
      }

      // The overlay is the only extra requirement over the plain topic layout; a layout without it
      // fails here with this id's name.
      id = R.id.store_item_book_topic_dim;
      AppCompatImageView dim = (AppCompatImageView) c_2.B(id, rootView);
      if (dim == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView name = (TextView) c_2.B(id, rootView);
      if (name == null) {
        break missingId;
      }

      // Built only after all three checks pass. The root must be a ConstraintLayout for this cast
      // to succeed.
      return new StoreItemBookTopicDimBinding((ConstraintLayout) rootView, cover, dim, name);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
