/*
 * Binds a screen rooted in a CoordinatorLayout that holds a list, a swipe-refresh container, a
 * status layout, a toolbar and an app bar with ID topPanel. bind resolves the first four in order
 * and keeps each one, then checks topPanel. A failure at any step throws a NullPointerException
 * whose message carries the resource name of the ID that failed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class BookHistoryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView bookHistoryList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout bookHistoryRefresh;

    @NonNull
    public final NewStatusLayout bookHistoryStatus;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order (toolbar, root, list, status, refresh) differs from the field order, so
     * callers must match arguments by type and position.
     */
    public BookHistoryBinding(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView bookHistoryList, @NonNull NewStatusLayout bookHistoryStatus,
            @NonNull ScrollChildSwipeRefreshLayout bookHistoryRefresh) {
        this.rootView = rootView;
        this.bookHistoryList = bookHistoryList;
        this.bookHistoryRefresh = bookHistoryRefresh;
        this.bookHistoryStatus = bookHistoryStatus;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BookHistoryBinding bind(@NonNull View rootView) {
        // i is overwritten before every lookup, so when a check fails it still holds that step's
        // ID and the single throw at the bottom names it; a missing toolbar, for example, leaves i
        // at R.id.toolbar.
        int i = R.id.book_history_list;
        RecyclerView bookHistoryList = (RecyclerView) c_2.B(i, rootView);
        if (bookHistoryList != null) {
            i = R.id.book_history_refresh;
            ScrollChildSwipeRefreshLayout bookHistoryRefresh = (ScrollChildSwipeRefreshLayout) c_2.B(i, rootView);
            if (bookHistoryRefresh != null) {
                i = R.id.book_history_status;
                NewStatusLayout bookHistoryStatus = (NewStatusLayout) c_2.B(i, rootView);
                if (bookHistoryStatus != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) c_2.B(i, rootView);
                    if (toolbar != null) {
                        // The app bar is checked only for presence, not kept.
                        if (((AppBarLayout) c_2.B(R.id.topPanel, rootView)) != null) {
                            // The root is cast to CoordinatorLayout only after all five checks
                            // succeed.
                            return new BookHistoryBinding(toolbar, (CoordinatorLayout) rootView, bookHistoryList,
                                    bookHistoryStatus, bookHistoryRefresh);
                        }
                        // topPanel is never stored in i, so it needs its own throw; the shared one
                        // below would report R.id.toolbar instead.
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.topPanel)));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
