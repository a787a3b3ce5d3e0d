/*
 * Binds a list screen rooted in a CoordinatorLayout to fields for its toolbar, refresh wrapper,
 * status layout and RecyclerView. bind checks five ids in order, casts each result, and throws a
 * NullPointerException naming the first one that yields null. The app bar is checked but not kept,
 * and getRoot returns the root given to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class CouponListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout couponListRefresh;

  @NonNull
  public final NewStatusLayout couponListStatus;

  @NonNull
  public final RecyclerView couponListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order: toolbar comes first and the root second, so a new
   * caller must follow this signature rather than the field list.
   */
  public CouponListBinding(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView couponListView, @NonNull NewStatusLayout couponListStatus,
      @NonNull ScrollChildSwipeRefreshLayout couponListRefresh) {
    this.rootView = rootView;
    this.couponListRefresh = couponListRefresh;
    this.couponListStatus = couponListStatus;
    this.couponListView = couponListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The AppBarLayout must be present and of that type even though the binding does not store
      // it.
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coupon_list_refresh;
      ScrollChildSwipeRefreshLayout couponListRefresh =
          (ScrollChildSwipeRefreshLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (couponListRefresh == null) {
        break missingId;
      }

      id = R.id.coupon_list_status;
      NewStatusLayout couponListStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (couponListStatus == null) {
        break missingId;
      }

      id = R.id.coupon_list_view;
      RecyclerView couponListView = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (couponListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's toolbar-first order; casting the root to
      // CoordinatorLayout throws ClassCastException if the layout's top element is another type.
      return new CouponListBinding(toolbar, (CoordinatorLayout) rootView, couponListView,
          couponListStatus, couponListRefresh);
    }
    // Example: a missing coupon_list_view leaves id at R.id.coupon_list_view, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
