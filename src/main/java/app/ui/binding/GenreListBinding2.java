/*
 * Binds the genre list screen. bind finds the refresh layout, status layout, list and toolbar
 * under a CoordinatorLayout root and passes them to the constructor, which stores them in final
 * fields. An id that resolves to null stops the lookups and raises a NullPointerException naming
 * that id. The topPanel id must exist as an AppBarLayout but gets no field.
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

public final class GenreListBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout genreListRefresh;

  @NonNull
  public final NewStatusLayout genreListStatus;

  @NonNull
  public final RecyclerView genreListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes toolbar, root, list, status and refresh in that order, which is not field order. The
   * five types all differ, so a misordered call fails to compile.
   */
  public GenreListBinding2(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView genreListView, @NonNull NewStatusLayout genreListStatus,
      @NonNull ScrollChildSwipeRefreshLayout genreListRefresh) {
    this.rootView = rootView;
    this.genreListRefresh = genreListRefresh;
    this.genreListStatus = genreListStatus;
    this.genreListView = genreListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListBinding2 bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, with id still holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.genre_list_refresh;
      ScrollChildSwipeRefreshLayout genreListRefresh = (ScrollChildSwipeRefreshLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (genreListRefresh == null) {
        break missingId;
      }

      id = R.id.genre_list_status;
      NewStatusLayout genreListStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (genreListStatus == null) {
        break missingId;
      }

      id = R.id.genre_list_view;
      RecyclerView genreListView = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // Looked up only to require its presence, as an AppBarLayout. It is not stored.
      AppBarLayout topPanel = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException only after every child check has passed.
      return new GenreListBinding2(toolbar, (CoordinatorLayout) rootView, genreListView,
          genreListStatus, genreListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
