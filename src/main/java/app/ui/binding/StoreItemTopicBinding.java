/*
 * Binds a topic item rooted in a ConstraintLayout with a cover image and a name text. bind checks
 * the two ids in order and keeps both views. It throws a NullPointerException naming the first id
 * whose result is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.ts.app.R;

public final class StoreItemTopicBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from store_item_book_topic_cover. Both field names drop the store_item_book_ prefix of
   * their ids.
   */
  @NonNull
  public final AppCompatImageView bookTopicCover;

  @NonNull
  public final TextView bookTopicName;

  public StoreItemTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bookTopicCover, @NonNull TextView bookTopicName) {
    this.rootView = rootView;
    this.bookTopicCover = bookTopicCover;
    this.bookTopicName = bookTopicName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      AppCompatImageView bookTopicCover = (AppCompatImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (bookTopicCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView bookTopicName = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (bookTopicName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both checks succeed, so a root of another type
      // fails with ClassCastException instead.
      return new StoreItemTopicBinding((ConstraintLayout) rootView, bookTopicCover, bookTopicName);
    }
    // Example: with the cover present but store_item_book_topic_name absent, id holds the name id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
