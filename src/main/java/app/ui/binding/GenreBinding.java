/*
 * Binds the genre list screen: a CoordinatorLayout root holding a swipe-refresh layout, a status
 * layout, a RecyclerView, a toolbar and a top panel. bind looks up each id in a fixed order, and
 * the first one that comes back null ends the labeled block with id set to it. That leads to a
 * NullPointerException naming the resource. When all five views are present, the constructor
 * stores them as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class GenreBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout refreshLayout;

    @NonNull
    public final NewStatusLayout statusLayout;

    @NonNull
    public final RecyclerView genreList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout topPanel;

    /**
     * Stores the references only; nothing here checks for null or for the right type.
     */
    public GenreBinding(@NonNull CoordinatorLayout rootView,
        @NonNull ScrollChildSwipeRefreshLayout refreshLayout, @NonNull NewStatusLayout statusLayout,
        @NonNull RecyclerView genreList, @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.genreList = genreList;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root must be a CoordinatorLayout, and that cast runs last, in the return statement.
     */
    @NonNull
    public static GenreBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.genre_refresh;
            ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) c_2.B(id, rootView);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.genre_status;
            NewStatusLayout statusLayout = (NewStatusLayout) c_2.B(id, rootView);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.genre_view;
            RecyclerView genreList = (RecyclerView) c_2.B(id, rootView);
            if (genreList == null) {
                break missingId;
            }

            // Each cast assumes the view type in the layout: a view with this id that is not an
            // androidx Toolbar throws ClassCastException here rather than the missing-view
            // message.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) c_2.B(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

                        id = R.id.topPanel;
            FrameLayout topPanel = (FrameLayout) c_2.B(id, rootView);
            if (topPanel == null) {
                break missingId;
            }

            return new GenreBinding((CoordinatorLayout) rootView, refreshLayout, statusLayout,
                genreList, toolbar, topPanel);
        }
        // This line is reached only through a break, so id names the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
