/*
 * Holds typed references to the views of a layout whose CoordinatorLayout root holds a list, a
 * swipe refresh layout, a toolbar and a FrameLayout top panel. The static bind method passes each
 * child id to c_2.B in a fixed order and stops at the first null. If all four are present, it
 * casts the root and hands all five views to the constructor, and getRoot returns that same root.
 * A missing child ends in a NullPointerException naming its resource, so callers get either a
 * fully filled instance or an exception.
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

public final class BookStoreMoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView bookStoreMoreList;

  @NonNull
  public final SwipeRefreshLayout bookStoreMoreRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  /**
   * The parameter order differs from the field order: the top panel and toolbar come first and the
   * root third, so callers passing views by position must follow this order.
   */
  public BookStoreMoreBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView bookStoreMoreList,
      @NonNull SwipeRefreshLayout bookStoreMoreRefresh) {
    this.rootView = rootView;
    this.bookStoreMoreList = bookStoreMoreList;
    this.bookStoreMoreRefresh = bookStoreMoreRefresh;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  // Returns the root view of the bound layout.
  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookStoreMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup. At that point id still holds
    // the id of that view, and the code after the block reports it.
    missingId: {
      id = R.id.book_store_more_list;
      RecyclerView bookStoreMoreList = (RecyclerView) c_2.B(R.id.book_store_more_list, rootView);
      if (bookStoreMoreList == null) {
        break missingId;
      }

      id = R.id.book_store_more_refresh;
      SwipeRefreshLayout bookStoreMoreRefresh = (SwipeRefreshLayout) c_2.B(R.id.book_store_more_refresh, rootView);
      if (bookStoreMoreRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Both the check and the error message use this id.
      id = R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) c_2.B(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      return new BookStoreMoreBinding(topPanel, toolbar, (CoordinatorLayout) rootView,
          bookStoreMoreList, bookStoreMoreRefresh);
    }
    // getResourceName turns the int id into its full resource name for the message, and it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
