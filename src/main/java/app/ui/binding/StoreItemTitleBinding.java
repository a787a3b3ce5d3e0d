/*
 * Binds a store item title row rooted in a ConstraintLayout that holds a LimitChronometer, an
 * IconTextView and a name text. bind checks three ids in order through c_2.B, then casts the root
 * and builds the binding. A null result throws a NullPointerException naming that id. All three
 * views it checks are kept as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.bookstore.widget.LimitChronometer;

import elritix.io.component.widget.IconTextView;

public final class StoreItemTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names match their ids, for example store_item_title_chronometer, so a renamed id needs
   * the matching field and the bind step updated together.
   */
  @NonNull
  public final LimitChronometer storeItemTitleChronometer;

  @NonNull
  public final IconTextView storeItemTitleMore;

  @NonNull
  public final TextView storeItemTitleName;

  public StoreItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitChronometer storeItemTitleChronometer, @NonNull IconTextView storeItemTitleMore,
      @NonNull TextView storeItemTitleName) {
    this.rootView = rootView;
    this.storeItemTitleChronometer = storeItemTitleChronometer;
    this.storeItemTitleMore = storeItemTitleMore;
    this.storeItemTitleName = storeItemTitleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemTitleBinding bind(@NonNull View rootView) {
    // Example: if the chronometer and more views resolve but store_item_title_name does not, id
    // holds R.id.store_item_title_name and the exception message names it.
    int id;
    missingId: {
      id = R.id.store_item_title_chronometer;
      LimitChronometer storeItemTitleChronometer =
          (LimitChronometer) com.bumptech.glide.c_2.B(id, rootView);
      if (storeItemTitleChronometer == null) {
        break missingId;
      }

      id = R.id.store_item_title_more;
      IconTextView storeItemTitleMore = (IconTextView) com.bumptech.glide.c_2.B(id, rootView);
      if (storeItemTitleMore == null) {
        break missingId;
      }

      id = R.id.store_item_title_name;
      TextView storeItemTitleName = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (storeItemTitleName == null) {
        break missingId;
      }

      // Constructor arguments follow the field order: chronometer, then more, then name. The cast
      // to ConstraintLayout happens only after all three checks succeed.
      return new StoreItemTitleBinding((ConstraintLayout) rootView, storeItemTitleChronometer,
          storeItemTitleMore, storeItemTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
