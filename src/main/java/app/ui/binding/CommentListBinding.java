/*
 * Binds a comment list layout whose root is itself a ScrollChildSwipeRefreshLayout containing a
 * status layout and a RecyclerView. bind casts the root, then checks the two child ids through
 * c_2.B. It returns a binding, or throws a NullPointerException that names the first id whose
 * result was null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class CommentListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ScrollChildSwipeRefreshLayout rootView;

  @NonNull
  public final NewStatusLayout commentListStatus;

  @NonNull
  public final RecyclerView commentListView;

  /**
   * bind passes the same cast root for this field and for rootView, so a binding made by bind
   * holds one object in both.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout swipeRefresh;

  public CommentListBinding(@NonNull ScrollChildSwipeRefreshLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout swipeRefresh,
      @NonNull NewStatusLayout commentListStatus, @NonNull RecyclerView commentListView) {
    this.rootView = rootView;
    this.commentListStatus = commentListStatus;
    this.commentListView = commentListView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    ScrollChildSwipeRefreshLayout swipeRefresh = (ScrollChildSwipeRefreshLayout) rootView;

    // The cast above runs before these checks, so a root of another type throws ClassCastException
    // even when both child ids would resolve.
    int id;
    missingId: {
      id = R.id.comment_list_status;
      NewStatusLayout commentListStatus = (NewStatusLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (commentListStatus == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      RecyclerView commentListView = (RecyclerView) com.bumptech.glide.c_2.B(id, rootView);
      if (commentListView == null) {
        break missingId;
      }

      return new CommentListBinding(swipeRefresh, swipeRefresh,
          commentListStatus, commentListView);
    }
    // Example: if comment_list_status resolves but comment_list_view does not, id holds
    // R.id.comment_list_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
