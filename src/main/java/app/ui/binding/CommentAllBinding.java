/*
 * Binds an all-comments layout whose root is a CoordinatorLayout holding a title row, a tab strip
 * and a pager. bind checks ten ids in a fixed order, passing each one with the root to c_2.B and
 * casting the result. It builds the binding only when every result is non-null; the first null
 * result stops the checks and throws a NullPointerException that names that id. Seven of the views
 * become final fields, and getRoot returns the root to whoever attaches the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbetor.app.widget.NoScrollViewPager;

public final class CommentAllBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from the comment_frag_title_bookname id, not from an id that matches its own name;
   * listIssue and subscribeRecordCover likewise come from comment_list_issue and
   * item_subscribe_record_cover.
   */
  @NonNull
  public final TextView bookName;

  @NonNull
  public final NoScrollViewPager commentAllPager;

  @NonNull
  public final TabLayout commentAllTab;

  @NonNull
  public final AppCompatButton listIssue;

  @NonNull
  public final ImageView subscribeRecordCover;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order, with the pager and tab ahead of bookName.
   * bind passes its arguments by position, so any reordering here must be copied there.
   */
  public CommentAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NoScrollViewPager commentAllPager, @NonNull TabLayout commentAllTab,
      @NonNull TextView bookName, @NonNull AppCompatButton listIssue,
      @NonNull ImageView subscribeRecordCover, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentAllPager = commentAllPager;
    this.commentAllTab = commentAllTab;
    this.bookName = bookName;
    this.listIssue = listIssue;
    this.subscribeRecordCover = subscribeRecordCover;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentAllBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of the labeled block straight to the exception code. id is set
    // before each check, so after a break it holds the id whose result was null.
    missingId: {
      id = R.id.backdrop;
      // backdrop, the app bar, the comment count text and the title image card must be present for
      // bind to succeed, but the binding does not store any of them.
      ConstraintLayout backdrop = (ConstraintLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.comment_all_appbar;
      AppBarLayout commentAllAppbar = (AppBarLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (commentAllAppbar == null) {
        break missingId;
      }

      id = R.id.comment_all_pager;
      NoScrollViewPager commentAllPager = (NoScrollViewPager) com.bumptech.glide.c_2.B(id, rootView);
      if (commentAllPager == null) {
        break missingId;
      }

      id = R.id.comment_all_tab;
      TabLayout commentAllTab = (TabLayout) com.bumptech.glide.c_2.B(id, rootView);
      if (commentAllTab == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_bookname;
      TextView bookName = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_comment_count;
      TextView commentFragTitleCommentCount = (TextView) com.bumptech.glide.c_2.B(id, rootView);
      if (commentFragTitleCommentCount == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_image;
      CardView commentFragTitleImage = (CardView) com.bumptech.glide.c_2.B(id, rootView);
      if (commentFragTitleImage == null) {
        break missingId;
      }

      id = R.id.comment_list_issue;
      AppCompatButton listIssue = (AppCompatButton) com.bumptech.glide.c_2.B(id, rootView);
      if (listIssue == null) {
        break missingId;
      }

      id = R.id.item_subscribe_record_cover;
      ImageView subscribeRecordCover = (ImageView) com.bumptech.glide.c_2.B(id, rootView);
      if (subscribeRecordCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.bumptech.glide.c_2.B(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all ten checks pass, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new CommentAllBinding((CoordinatorLayout) rootView, commentAllPager, commentAllTab,
          bookName, listIssue, subscribeRecordCover, toolbar);
    }
    // Example: if every id through comment_list_issue resolves but item_subscribe_record_cover
    // does not, id still equals R.id.item_subscribe_record_cover and the message carries its full
    // resource name. Only that first failing id is reported, even if later ids would also fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
