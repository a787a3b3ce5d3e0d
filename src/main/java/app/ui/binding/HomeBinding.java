/*
 * Binds the home screen layout: a CoordinatorLayout root with a tab indicator, a status layout, a
 * ViewPager2, a toolbar and a FrameLayout top panel. bind checks eight child ids in order through
 * c_2.B, but only five of the found views are kept. The other three must be present and are then
 * dropped. The first null stops the checks and throws a NullPointerException naming that resource,
 * and getRoot returns the root stored by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NewStatusLayout statusLayout;

  @NonNull
  public final ViewPager2 recommendPager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  public HomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull NewStatusLayout statusLayout,
      @NonNull ViewPager2 recommendPager, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.statusLayout = statusLayout;
    this.recommendPager = recommendPager;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bg_home_content, chk_bookstore_title and home_recommend_act_icon are checked but never
      // passed to the constructor, so binding still fails if any of them is removed from the
      // layout.
      id = R.id.bg_home_content;
      LinearLayoutCompat bgHomeContent = (LinearLayoutCompat) c_2.B(R.id.bg_home_content, rootView);
      if (bgHomeContent == null) {
        break missingId;
      }

      id = R.id.chk_bookstore_title;
      TextView chkBookstoreTitle = (TextView) c_2.B(R.id.chk_bookstore_title, rootView);
      if (chkBookstoreTitle == null) {
        break missingId;
      }

      id = R.id.home_recommend_act_icon;
      AppCompatImageView homeRecommendActIcon = (AppCompatImageView) c_2.B(R.id.home_recommend_act_icon, rootView);
      if (homeRecommendActIcon == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) c_2.B(R.id.magic_indicator, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      // The view found under main_status is stored in the statusLayout field, so the field name
      // and the id differ.
      id = R.id.main_status;
      NewStatusLayout statusLayout = (NewStatusLayout) c_2.B(R.id.main_status, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.recommend_pager;
      ViewPager2 recommendPager = (ViewPager2) c_2.B(R.id.recommend_pager, rootView);
      if (recommendPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // It must be a FrameLayout here, or the cast throws.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) c_2.B(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // This constructor takes the root first, unlike BookStoreMoreBinding and BookTopicBinding,
      // which take the top panel first.
      return new HomeBinding((CoordinatorLayout) rootView, magicIndicator, statusLayout,
          recommendPager, toolbar, topPanel);
    }
    // The message is built only on the failure path, from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
