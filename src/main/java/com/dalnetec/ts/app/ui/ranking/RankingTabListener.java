/*
 * Restyles the custom views of the ranking tabs as selection moves. The selected tab gets a green
 * title, the checked background and an accent-tinted icon. The tab losing selection returns to a
 * dark gray title, the unchecked background and the tab tint color. Icon tinting goes through the
 * owning RankingFragment's tintIcon, and each selection is also reported to the analytics helper.
 */
package com.dalnetec.ts.app.ui.ranking;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnetec.ts.app.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import navigation.BookDetailNavigator;

public final class RankingTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Owning fragment; only its tintIcon is used, so it must be non-null whenever a tab changes.
     */
    public final RankingFragment fragment;

    public RankingTabListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    // Reselecting a tab changes nothing.
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // Tab selected: highlight its title, background and icon.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab skips all styling, yet the analytics call below still runs with it.
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each lookup is guarded, so a custom view lacking one of the three ids just
                // leaves that part unstyled.
                TextView titleView = (TextView) customView.findViewById(R.id.item_ranking_tab);
                if (titleView != null) {
                    titleView.setTextColor(Color.parseColor("#68AA6E"));
                }
            }

            // The custom view is fetched again before each part, and the three steps do not depend
            // on one another.
            customView = tab.getCustomView();
            if (customView != null) {
                View groupView = customView.findViewById(R.id.item_ranking_tab_group);
                if (groupView != null) {
                    groupView.setBackgroundResource(R.drawable.bg_tab_ranking_checked);
                }
            }

            customView = tab.getCustomView();
            AppCompatImageView iconView;
            if (customView != null) {
                iconView = (AppCompatImageView) customView.findViewById(R.id.item_ranking_icon);
            } else {
                // Without a custom view, tintIcon receives a null icon.
                iconView = null;
            }

            BookDetailNavigator companion = RankingFragment.Companion;
            this.fragment.tintIcon(iconView, R.color.colorAccent);
        }

        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    // Tab unselected: restore the default title, background and icon.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView titleView = (TextView) customView.findViewById(R.id.item_ranking_tab);
            if (titleView != null) {
                titleView.setTextColor(Color.parseColor("#333333"));
            }
        }

        customView = tab.getCustomView();
        if (customView != null) {
            View groupView = customView.findViewById(R.id.item_ranking_tab_group);
            if (groupView != null) {
                groupView.setBackgroundResource(R.drawable.bg_tab_ranking_unchecked);
            }
        }

        customView = tab.getCustomView();
        AppCompatImageView iconView;
        if (customView != null) {
            iconView = (AppCompatImageView) customView.findViewById(R.id.item_ranking_icon);
        } else {
            iconView = null;
        }

        BookDetailNavigator companion = RankingFragment.Companion;
        // tab_tint_color here pairs with colorAccent in onTabSelected.
        this.fragment.tintIcon(iconView, R.color.tab_tint_color);
    }
}
