/*
 * Binds a ranking list screen whose root is a ScrollChildSwipeRefreshLayout containing a
 * NewStatusLayout and a RecyclerView. bind checks the status layout and then the list view. The
 * root itself also fills the refreshLayout field, so rootView and refreshLayout refer to the same
 * object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class RankingListBinding implements ViewBinding {
    public final com.evbetor.app.widget.ScrollChildSwipeRefreshLayout rootView;
    public final com.evbetor.app.widget.NewStatusLayout rankingListStatus;
    public final RecyclerView rankingListView;
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    public RankingListBinding(ScrollChildSwipeRefreshLayout rootView, ScrollChildSwipeRefreshLayout refreshLayout,
            NewStatusLayout rankingListStatus, RecyclerView rankingListView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rankingListStatus = rankingListStatus;
        this.rankingListView = rankingListView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingListBinding bind(@NonNull View rootView) {
        int id;
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // even if both children exist.
        ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) rootView;
        id = R.id.ranking_list_status;
        NewStatusLayout rankingListStatus = (NewStatusLayout) c_2.B(id, rootView);
        if (rankingListStatus != null) {
            id = R.id.ranking_list_view;
            RecyclerView rankingListView = (RecyclerView) c_2.B(id, rootView);
            if (rankingListView != null) {
                return new RankingListBinding((ScrollChildSwipeRefreshLayout) rootView, refreshLayout,
                        rankingListStatus, rankingListView);
            }
        }
        // Reached when either child lookup returns null; id then names the status layout or the
        // list view, whichever failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
