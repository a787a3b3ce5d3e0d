/*
 * Binds the ranking type screen: a CoordinatorLayout root with a status layout, a ViewPager, a
 * TabLayout and a toolbar. bind also requires an AppBarLayout to be present, which it checks but
 * does not store. Each id is checked in order, and the first null result leads to a
 * NullPointerException naming that resource. Otherwise the constructor keeps the four views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.c_2;
import com.dalnetec.ts.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbetor.app.widget.NewStatusLayout;

public final class RankingTypeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final NewStatusLayout statusLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the references only; no validation happens in the constructor.
     */
    public RankingTypeBinding(@NonNull CoordinatorLayout rootView,
        @NonNull NewStatusLayout statusLayout, @NonNull ViewPager pager,
        @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rank_type_status;
            NewStatusLayout statusLayout = (NewStatusLayout) c_2.B(id, rootView);
            if (statusLayout == null) {
                break missingId;
            }

            // Required for bind to succeed, but its reference is dropped after this check.
            id = R.id.ranking_type_appbar;
            AppBarLayout appBar = (AppBarLayout) c_2.B(id, rootView);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ranking_type_pager;
            ViewPager pager = (ViewPager) c_2.B(id, rootView);
            if (pager == null) {
                break missingId;
            }

            id = R.id.ranking_type_tab;
            TabLayout tabLayout = (TabLayout) c_2.B(id, rootView);
            if (tabLayout == null) {
                break missingId;
            }

            // This is the same R.id.toolbar used by the genre screen; the cast needs an androidx
            // Toolbar, and any other type throws ClassCastException.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) c_2.B(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new RankingTypeBinding((CoordinatorLayout) rootView, statusLayout, pager,
                tabLayout, toolbar);
        }
        // id holds the first failing lookup, because every break leaves the block right after that
        // id was assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
