/*
 * Binds a feed detail layout rooted at a CoordinatorLayout to typed fields for a RecyclerView, a
 * refresh layout, a status layout, two TextViews and a toolbar. bind checks seven ids in order.
 * The seventh is an app bar under R.id.topPanel that must exist but is not kept. bind builds the
 * binding only when every result is non-null; otherwise it throws a NullPointerException naming
 * the first id whose result came back null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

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

public final class FeedDetailBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public final RecyclerView detailList;

    public final ScrollChildSwipeRefreshLayout detailRefresh;

    public final NewStatusLayout detailStatus;

    public final TextView replySubmit;

    public final Toolbar toolbar;

    public final TextView toolbarTitle;

    /**
     * Parameter order differs from field order: the two TextViews come first, then the toolbar,
     * root, list, status and refresh. Because replySubmit and toolbarTitle share a type, swapping
     * them at a call still compiles but binds each field to the other view.
     */
    public FeedDetailBinding(
            TextView replySubmit,
            TextView toolbarTitle,
            Toolbar toolbar,
            CoordinatorLayout root,
            RecyclerView detailList,
            NewStatusLayout detailStatus,
            ScrollChildSwipeRefreshLayout detailRefresh) {
        this.root = root;
        this.detailList = detailList;
        this.detailRefresh = detailRefresh;
        this.detailStatus = detailStatus;
        this.replySubmit = replySubmit;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FeedDetailBinding bind(@NonNull View rootView) {
        // Tracks the id under check so the failure message can name it after the labeled block is
        // left.
        int id;
        missingId:
        {
            // Checks run in this order: list, refresh, status, reply submit, toolbar, title, app
            // bar. The first null stops the rest.
            id = R.id.feed_detail_list;
            RecyclerView detailList =
                    (RecyclerView) c_2.B(
                            R.id.feed_detail_list, rootView);
            if (detailList != null) {
                id = R.id.feed_detail_refresh;
                ScrollChildSwipeRefreshLayout detailRefresh =
                        (ScrollChildSwipeRefreshLayout) c_2.B(
                                R.id.feed_detail_refresh, rootView);
                if (detailRefresh != null) {
                    id = R.id.feed_detail_status;
                    NewStatusLayout detailStatus =
                            (NewStatusLayout) c_2.B(
                                    R.id.feed_detail_status, rootView);
                    if (detailStatus != null) {
                        id = R.id.feed_reply_submit;
                        TextView replySubmit =
                                (TextView) c_2.B(
                                        R.id.feed_reply_submit, rootView);
                        if (replySubmit != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar =
                                    (Toolbar) c_2.B(
                                            R.id.toolbar, rootView);
                            if (toolbar != null) {
                                id = R.id.toolbar_title;
                                TextView toolbarTitle =
                                        (TextView) c_2.B(
                                                R.id.toolbar_title, rootView);
                                if (toolbarTitle != null) {
                                    // Required though never stored: if the layout drops this view,
                                    // bind throws naming R.id.topPanel even though no field would
                                    // have used it.
                                    id = R.id.topPanel;
                                    AppBarLayout appBarLayout =
                                            (AppBarLayout) c_2.B(
                                                    R.id.topPanel, rootView);
                                    if (appBarLayout != null) {
                                        // Arguments follow the constructor's order, not the
                                        // fields' order, so the cast root goes in fourth. That
                                        // cast throws ClassCastException if the top view is not a
                                        // CoordinatorLayout.
                                        return new FeedDetailBinding(
                                                replySubmit,
                                                toolbarTitle,
                                                toolbar,
                                                (CoordinatorLayout) rootView,
                                                detailList,
                                                detailStatus,
                                                detailRefresh);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on any failed check. For example, if the list and refresh layout are found
            // but the status view is null, id is R.id.feed_detail_status and the message names it.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
