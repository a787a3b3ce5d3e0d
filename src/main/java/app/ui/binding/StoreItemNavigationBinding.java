/*
 * Binds a navigation item layout with a LinearLayout root holding an icon and a name text. bind
 * checks the icon id and then the name id through c_2.B and throws a NullPointerException naming
 * the first one that is null. Otherwise it casts the root and stores all three views, and getRoot
 * returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class StoreItemNavigationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  public StoreItemNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_navigation_icon;
      // The view under store_item_navigation_icon is kept in the field named image.
      ImageView image = (ImageView) c_2.B(R.id.store_item_navigation_icon, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.store_item_navigation_name;
      TextView name = (TextView) c_2.B(R.id.store_item_navigation_name, rootView);
      if (name == null) {
        break missingId;
      }

      return new StoreItemNavigationBinding((LinearLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
