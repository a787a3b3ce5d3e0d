/*
 * Binds a search result layout rooted at a CoordinatorLayout to typed fields for a refresh layout,
 * a result list, a status layout and two FlowLayouts. bind checks six ids in order. One of them is
 * an app bar under R.id.search_appbar that must exist but is not kept. bind builds the binding
 * only when none is null; otherwise it throws a NullPointerException naming the first id whose
 * result was null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import elritix.io.component.widget.FlowLayout;

public final class SearchResultBinding implements ViewBinding {

    public final CoordinatorLayout root;

    /**
     * Bound from R.id.genre_list_refresh, the same id GenreListBinding uses. The search_sort and
     * search_status ids are shared with it as well.
     */
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    public final RecyclerView resultList;

    public final NewStatusLayout resultStatus;

    public final FlowLayout sortLayout;

    public final FlowLayout statusLayout;

    /**
     * Parameters follow field order. sortLayout and statusLayout are both FlowLayouts, so swapping
     * them in bind compiles but ties each field to the other id.
     */
    public SearchResultBinding(
            CoordinatorLayout root,
            ScrollChildSwipeRefreshLayout refreshLayout,
            RecyclerView resultList,
            NewStatusLayout resultStatus,
            FlowLayout sortLayout,
            FlowLayout statusLayout) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
        this.resultStatus = resultStatus;
        this.sortLayout = sortLayout;
        this.statusLayout = statusLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        // Holds the id under check so the failure message can name it after the labeled block
        // ends.
        int id;
        missingId:
        {
            id = R.id.genre_list_refresh;
            ScrollChildSwipeRefreshLayout refreshLayout =
                    (ScrollChildSwipeRefreshLayout) c_2.B(
                            R.id.genre_list_refresh, rootView);
            if (refreshLayout != null) {
                // Required but not kept: the reference is dropped after its null check, yet its
                // absence makes bind throw.
                id = R.id.search_appbar;
                AppBarLayout appBarLayout =
                        (AppBarLayout) c_2.B(
                                R.id.search_appbar, rootView);
                if (appBarLayout != null) {
                    id = R.id.search_result_list;
                    RecyclerView resultList =
                            (RecyclerView) c_2.B(
                                    R.id.search_result_list, rootView);
                    if (resultList != null) {
                        id = R.id.search_result_status;
                        NewStatusLayout resultStatus =
                                (NewStatusLayout) c_2.B(
                                        R.id.search_result_status, rootView);
                        if (resultStatus != null) {
                            id = R.id.search_sort;
                            FlowLayout sortLayout =
                                    (FlowLayout) c_2.B(
                                            R.id.search_sort, rootView);
                            if (sortLayout != null) {
                                id = R.id.search_status;
                                FlowLayout statusLayout =
                                        (FlowLayout) c_2.B(
                                                R.id.search_status, rootView);
                                if (statusLayout != null) {
                                    // Reached only when all six checks pass. The root cast throws
                                    // ClassCastException if the top view is not a
                                    // CoordinatorLayout.
                                    return new SearchResultBinding(
                                            (CoordinatorLayout) rootView,
                                            refreshLayout,
                                            resultList,
                                            resultStatus,
                                            sortLayout,
                                            statusLayout);
                                }
                            }
                        }
                    }
                }
            }
            // Any failed check lands here. For example, if the refresh layout and app bar are
            // found but the list is null, id is R.id.search_result_list and the last three ids are
            // never checked.
            break missingId;
        }
        // Gives "package:type/entry", for example "com.dalnetec.ts.app:id/search_sort". An id the
        // resources do not know throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
