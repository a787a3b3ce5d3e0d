/*
 * Binds a product list layout rooted in a CoordinatorLayout to an EpoxyRecyclerView, its
 * swipe-refresh wrapper, a status layout, a restore text and a toolbar. bind checks six ids in
 * order, casts each result and, on the first null, throws a NullPointerException carrying that
 * id's resource name. Once built, the fields are final and getRoot returns the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class ProductListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView productList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout productListRefresh;

  @NonNull
  public final NewStatusLayout productPageState;

  @NonNull
  public final TextView purchaseActionRestore;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field order, and bind passes them in this order.
   */
  public ProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView productList,
      @NonNull ScrollChildSwipeRefreshLayout productListRefresh,
      @NonNull NewStatusLayout productPageState, @NonNull TextView purchaseActionRestore,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productList = productList;
    this.productListRefresh = productListRefresh;
    this.productPageState = productPageState;
    this.purchaseActionRestore = purchaseActionRestore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The recycler is checked first, so if it and later views are all absent the message names
      // product_list only.
      id = R.id.product_list;
      EpoxyRecyclerView productList = (EpoxyRecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_list_refresh;
      ScrollChildSwipeRefreshLayout productListRefresh =
          (ScrollChildSwipeRefreshLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (productListRefresh == null) {
        break missingId;
      }

      // Whatever the layout declares under product_page_state must be a NewStatusLayout or this
      // cast throws ClassCastException.
      id = R.id.product_page_state;
      NewStatusLayout productPageState = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.purchase_action_restore;
      TextView purchaseActionRestore = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (purchaseActionRestore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar is required even
      // though no field keeps it.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root cast requires a CoordinatorLayout top
      // element.
      return new ProductListBinding((CoordinatorLayout) rootView, productList, productListRefresh,
          productPageState, purchaseActionRestore, toolbar);
    }
    // id holds the check that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
