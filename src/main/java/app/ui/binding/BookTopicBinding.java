/*
 * Binds the views of a topic layout: a CoordinatorLayout root holding a list, a swipe refresh
 * layout, a toolbar and a FrameLayout top panel. bind looks up the four child ids in order through
 * c_2.B and records each id before its lookup, so the first null lookup reports its own resource
 * name in a NullPointerException. Only when every lookup succeeds is the root cast and the
 * constructor called, and getRoot hands back that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;

public final class BookTopicBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView bookTopicList;

  @NonNull
  public final SwipeRefreshLayout bookTopicRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * Takes the top panel and toolbar before the root, unlike the field order, so callers passing
   * arguments by position must use this order.
   */
  public BookTopicBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView bookTopicList,
      @NonNull SwipeRefreshLayout bookTopicRefresh) {
    this.rootView = rootView;
    this.bookTopicList = bookTopicList;
    this.bookTopicRefresh = bookTopicRefresh;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_topic_list;
      RecyclerView bookTopicList = (RecyclerView) c_2.B(R.id.book_topic_list, rootView);
      if (bookTopicList == null) {
        break missingId;
      }

      id = R.id.book_topic_refresh;
      SwipeRefreshLayout bookTopicRefresh = (SwipeRefreshLayout) c_2.B(R.id.book_topic_refresh, rootView);
      if (bookTopicRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Here the top panel must be a FrameLayout, or the cast throws
      // ClassCastException.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) c_2.B(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all four children were found.
      return new BookTopicBinding(topPanel, toolbar, (CoordinatorLayout) rootView, bookTopicList,
          bookTopicRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
