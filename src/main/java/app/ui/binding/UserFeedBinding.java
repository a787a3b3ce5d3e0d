/*
 * Binds the user feed screen, whose views include a submit text view, a toolbar with its title,
 * and a list wrapped in refresh and status layouts under a CoordinatorLayout root. bind checks the
 * ids in a fixed order and keeps each found view in a local. It then hands six of them plus the
 * cast root to the constructor. The topPanel id is required but not stored. The first null lookup
 * ends the search and throws a NullPointerException carrying the resource name of that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class UserFeedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView userFeedList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout userFeedRefresh;

  @NonNull
  public final NewStatusLayout userFeedStatus;

  /**
   * Parameter order differs from both field order and lookup order. feedBackSubmit and
   * toolbarTitle are both TextView, so passing them swapped compiles and silently binds each field
   * to the other view. bind passes the submit view first.
   */
  public UserFeedBinding(@NonNull TextView feedBackSubmit, @NonNull TextView toolbarTitle,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView userFeedList,
      @NonNull NewStatusLayout userFeedStatus, @NonNull ScrollChildSwipeRefreshLayout userFeedRefresh) {
    this.rootView = rootView;
    this.feedBackSubmit = feedBackSubmit;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userFeedList = userFeedList;
    this.userFeedRefresh = userFeedRefresh;
    this.userFeedStatus = userFeedStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_back_submit;
      TextView feedBackSubmit = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (feedBackSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // Required to be present as an AppBarLayout, but not kept.
      AppBarLayout topPanel = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView userFeedList = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (userFeedList == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      // Looked up before the status layout, yet the constructor takes status first; match the
      // argument positions, not this lookup order.
      ScrollChildSwipeRefreshLayout userFeedRefresh = (ScrollChildSwipeRefreshLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (userFeedRefresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      NewStatusLayout userFeedStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (userFeedStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have succeeded; a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new UserFeedBinding(feedBackSubmit, toolbarTitle, toolbar, (CoordinatorLayout) rootView,
          userFeedList, userFeedStatus, userFeedRefresh);
    }
    // For example, a layout lacking user_feed_list leaves id at R.id.user_feed_list, so the thrown
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
