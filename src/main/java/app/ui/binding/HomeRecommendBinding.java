/*
 * Binds the home recommend layout: a ConstraintLayout root with a recommendations RecyclerView, a
 * swipe-refresh layout and a status layout. bind checks the three ids in order and throws a
 * NullPointerException naming the first one that is missing. Otherwise the constructor stores the
 * views it found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class HomeRecommendBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recommendsList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final NewStatusLayout statusLayout;

    /**
     * Only assigns the fields, so any caller other than bind must make sure none of the views is
     * null.
     */
    public HomeRecommendBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recommendsList,
        @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
        @NonNull NewStatusLayout statusLayout) {
        this.rootView = rootView;
        this.recommendsList = recommendsList;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The order decides which id is reported: if both the list and the refresh layout are
            // absent, the message names home_recommend_recommends.
            id = R.id.home_recommend_recommends;
            RecyclerView recommendsList = (RecyclerView) c_2.B(id, rootView);
            if (recommendsList == null) {
                break missingId;
            }

            id = R.id.home_recommend_refresh;
            ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) c_2.B(id, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.home_recommend_status;
            NewStatusLayout statusLayout = (NewStatusLayout) c_2.B(id, rootView);
            if (statusLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all the lookups have
            // succeeded.
            return new HomeRecommendBinding((ConstraintLayout) rootView, recommendsList,
                refreshLayout, statusLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
