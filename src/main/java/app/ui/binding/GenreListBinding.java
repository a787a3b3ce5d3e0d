/*
 * Binds a genre list layout rooted at a CoordinatorLayout to typed fields for a refresh layout, a
 * status layout, a RecyclerView, two FlowLayouts and a toolbar. bind checks eight ids. Two of them
 * are app bars under R.id.search_appbar and R.id.topPanel, which must be present but are not
 * stored. bind builds the binding only when every result is non-null; otherwise it throws a
 * NullPointerException naming the id whose result was null.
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

import elritix.io.component.widget.FlowLayout;

public final class GenreListBinding implements ViewBinding {

    /**
     * The same object as bind's rootView, cast to CoordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout root;

    public final ScrollChildSwipeRefreshLayout genreRefresh;

    public final NewStatusLayout genreStatus;

    public final RecyclerView genreList;

    /**
     * searchSort and searchStatus share the FlowLayout type, so only their order in the
     * constructor call keeps each one tied to its own id.
     */
    public final FlowLayout searchSort;

    public final FlowLayout searchStatus;

    public final Toolbar toolbar;

    public GenreListBinding(
            CoordinatorLayout root,
            ScrollChildSwipeRefreshLayout genreRefresh,
            NewStatusLayout genreStatus,
            RecyclerView genreList,
            FlowLayout searchSort,
            FlowLayout searchStatus,
            Toolbar toolbar) {
        this.root = root;
        this.genreRefresh = genreRefresh;
        this.genreStatus = genreStatus;
        this.genreList = genreList;
        this.searchSort = searchSort;
        this.searchStatus = searchStatus;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GenreListBinding bind(@NonNull View rootView) {
        // Set before each check so that, after the labeled block is left, it holds the id that
        // failed.
        int id;
        missingId:
        {
            // Checks run genre_list_refresh, genre_list_status, genre_list_view, search_appbar,
            // search_sort, search_status, toolbar, topPanel. The first null stops the rest.
            id = R.id.genre_list_refresh;
            ScrollChildSwipeRefreshLayout genreRefresh =
                    (ScrollChildSwipeRefreshLayout) c_2.B(
                            R.id.genre_list_refresh, rootView);
            if (genreRefresh != null) {
                id = R.id.genre_list_status;
                NewStatusLayout genreStatus =
                        (NewStatusLayout) c_2.B(
                                R.id.genre_list_status, rootView);
                if (genreStatus != null) {
                    id = R.id.genre_list_view;
                    RecyclerView genreList =
                            (RecyclerView) c_2.B(
                                    R.id.genre_list_view, rootView);
                    if (genreList != null) {
                        // Checked only so that it is required: the reference is dropped after the
                        // null check, yet a layout without this view makes bind throw.
                        id = R.id.search_appbar;
                        AppBarLayout appBarLayout =
                                (AppBarLayout) c_2.B(
                                        R.id.search_appbar, rootView);
                        if (appBarLayout != null) {
                            id = R.id.search_sort;
                            FlowLayout searchSort =
                                    (FlowLayout) c_2.B(
                                            R.id.search_sort, rootView);
                            if (searchSort != null) {
                                id = R.id.search_status;
                                FlowLayout searchStatus =
                                        (FlowLayout) c_2.B(
                                                R.id.search_status, rootView);
                                if (searchStatus != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar =
                                            (Toolbar) c_2.B(
                                                    R.id.toolbar, rootView);
                                    if (toolbar != null) {
                                        // A second app bar that is required but not stored. It is
                                        // the last check, so every other view has already been
                                        // found when this one fails.
                                        id = R.id.topPanel;
                                        AppBarLayout appBarLayout1 =
                                                (AppBarLayout) c_2.B(
                                                        R.id.topPanel, rootView);
                                        if (appBarLayout1 != null) {
                                            // Reached when all eight checks pass. The root cast
                                            // throws ClassCastException if the top view is not a
                                            // CoordinatorLayout.
                                            return new GenreListBinding(
                                                    (CoordinatorLayout) rootView,
                                                    genreRefresh,
                                                    genreStatus,
                                                    genreList,
                                                    searchSort,
                                                    searchStatus,
                                                    toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on any failed check. For example, if the first six views are found but the
            // toolbar result is null, id stays at R.id.toolbar and topPanel is never checked.
            break missingId;
        }
        // Only the first missing view in lookup order is named, for example
        // "com.dalnetec.ts.app:id/search_appbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
