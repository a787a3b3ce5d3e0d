/*
 * Binds a premium list layout rooted in a LinearLayout that holds two app bars, a tips panel, a
 * load-old-premium row, a refresh layout wrapping a status layout, and a RecyclerView. bind checks
 * fifteen ids in alphabetical order, passing each one with the root to c_2.B and casting the
 * result. The first null result throws a NullPointerException that names that id. Otherwise seven
 * of the views are stored as fields, and the root is returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class PremiumListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from tv_dedicated_premium. It shares the TextView type with premium, so swapping the
   * two in a constructor call still compiles.
   */
  @NonNull
  public final TextView dedicatedPremium;

  /**
   * Filled from lyt_load_old_premium.
   */
  @NonNull
  public final LinearLayout loadOldPremiumLayout;

  @NonNull
  public final TextView premium;

  @NonNull
  public final ScrollChildSwipeRefreshLayout premiumListRefresh;

  @NonNull
  public final NewStatusLayout premiumListStatus;

  @NonNull
  public final RecyclerView premiumListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order: the two TextViews come last,
   * dedicatedPremium before premium, and the call in bind follows this order.
   */
  public PremiumListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadOldPremiumLayout,
      @NonNull ScrollChildSwipeRefreshLayout premiumListRefresh,
      @NonNull NewStatusLayout premiumListStatus, @NonNull RecyclerView premiumListView,
      @NonNull Toolbar toolbar, @NonNull TextView dedicatedPremium, @NonNull TextView premium) {
    this.rootView = rootView;
    this.loadOldPremiumLayout = loadOldPremiumLayout;
    this.premiumListRefresh = premiumListRefresh;
    this.premiumListStatus = premiumListStatus;
    this.premiumListView = premiumListView;
    this.toolbar = toolbar;
    this.dedicatedPremium = dedicatedPremium;
    this.premium = premium;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // The two app bars, the tip icon, the tips and top panel layouts, and the three title and
      // tip texts must all exist for bind to succeed, but the binding stores none of them.
      AppBarLayout appbar = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.img_tip_icon;
      ImageView imgTipIcon = (ImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (imgTipIcon == null) {
        break missingId;
      }

      id = R.id.lyt_appbar;
      AppBarLayout lytAppbar = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (lytAppbar == null) {
        break missingId;
      }

      id = R.id.lyt_load_old_premium;
      LinearLayout loadOldPremiumLayout = (LinearLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (loadOldPremiumLayout == null) {
        break missingId;
      }

      id = R.id.lyt_tips;
      ConstraintLayout tips = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (tips == null) {
        break missingId;
      }

      id = R.id.lyt_top_panel;
      ConstraintLayout lytTopPanel = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (lytTopPanel == null) {
        break missingId;
      }

      // Here the refresh layout is a child looked up by id, unlike CommentListBinding, where it is
      // the root itself.
      id = R.id.premium_list_refresh;
      ScrollChildSwipeRefreshLayout premiumListRefresh =
          (ScrollChildSwipeRefreshLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (premiumListRefresh == null) {
        break missingId;
      }

      id = R.id.premium_list_status;
      NewStatusLayout premiumListStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (premiumListStatus == null) {
        break missingId;
      }

      id = R.id.premium_list_view;
      RecyclerView premiumListView = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (premiumListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dedicated_premium;
      TextView dedicatedPremium = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (dedicatedPremium == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView premium = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (premium == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen checks pass, so a root of the wrong type shows up
      // only once every id has resolved.
      return new PremiumListBinding((LinearLayout) rootView, loadOldPremiumLayout,
          premiumListRefresh, premiumListStatus, premiumListView, toolbar, dedicatedPremium,
          premium);
    }
    // Only the first missing id in check order is reported. For example, a layout lacking both
    // toolbar and tv_tip_title names toolbar, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
