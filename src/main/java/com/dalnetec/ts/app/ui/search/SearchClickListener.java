/*
 * Handles three click actions on the search screen, chosen by the action code given at
 * construction. Code 0 empties the search box and refocuses it before calling c_2.f0 on it with
 * true. Code 1 runs the activity's back handling. Any other code shows results for the current
 * text and drops focus. Every click is then reported to analytics.
 */
package com.dalnetec.ts.app.ui.search;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class SearchClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        SearchActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.searchView.setText("");
                activity.searchView.requestFocus();
                com.bumptech.glide.c_2.f0(activity.searchView, true);
                break;
            case 1: {
                SearchActivity.Companion companion = SearchActivity.Companion;
                activity.onBackPressed();
                break;
            }
            default:
                activity.showSearchResults(activity.searchView.getText());
                activity.searchView.clearFocus();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final SearchActivity activity;
    public final int action;
}
