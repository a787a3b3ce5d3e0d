/*
 * Binds a message list screen rooted in a CoordinatorLayout, with a swipe-refresh layout, a status
 * layout, a RecyclerView and a toolbar. bind checks five ids in a fixed order and stops at the
 * first null result, reporting that id's resource name in a NullPointerException. The constructor
 * takes its arguments in a different order from the field declarations, with the toolbar first and
 * the refresh layout last, so callers must follow the parameter list rather than the field order.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refresh;

  @NonNull
  public final NewStatusLayout status;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order is toolbar, root, list, status, refresh. Swapping two arguments of the
   * same type would compile but store the wrong view.
   */
  public MessageListBinding(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView messageList, @NonNull NewStatusLayout status,
      @NonNull ScrollChildSwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.status = status;
    this.messageList = messageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.message_list_refresh;
      ScrollChildSwipeRefreshLayout refresh = (ScrollChildSwipeRefreshLayout) c_2.B(id, rootView);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.message_list_status;
      NewStatusLayout status = (NewStatusLayout) c_2.B(id, rootView);
      if (status == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageList = (RecyclerView) c_2.B(id, rootView);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is checked last and must be an AppBarLayout. If it is absent, bind still throws
      // even though every field's view was found.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) c_2.B(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the order in which the views
      // were checked.
      return new MessageListBinding(toolbar, (CoordinatorLayout) rootView, messageList, status,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
