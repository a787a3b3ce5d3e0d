/*
 * Handles a tap on a search hint, with action choosing the effect. For 0 it copies the keyword
 * into the hosting SearchActivity's search field. Any other value deletes the keyword from search
 * history on an IO thread through SearchTask action 0. In both cases the click is then reported to
 * SensorsDataAutoTrackHelper.
 */
package com.dalnetec.ts.app.ui.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HintClickListener : View.OnClickListener {

    val hintFragment: SearchHintFragment


    val keyword: String

    val action: Int
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                SearchHintFragment.Companion
                // If the fragment is detached, or its activity is not a SearchActivity, the field
                // is left unchanged and only the click is tracked.
                if (this.hintFragment.activity != null && this.hintFragment.activity is SearchActivity) {
                    val activity = this.hintFragment.activity as SearchActivity
                    val event = SearchActivity.HistoryEvent.EVENT.setKeyword(this.keyword)
                    activity.searchView.requestFocus()
                    activity.searchView.setText(event.keyword)
                    // Setting the selection to the keyword's length puts the cursor after its last
                    // character, for example index 3 for "tea".
                    activity.searchView.setSelection(event.keyword!!.length)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            else -> {
                SearchHintFragment.Companion
                // SearchTask action 0 casts this to SearchViewModel, so hintState must be one or
                // the background run throws ClassCastException. The Disposable from subscribe() is
                // not kept, so the deletion cannot be cancelled from here.
                val viewModel = this.hintFragment.hintState!!
                // Removes the keyword from the search history in the background.
                io.reactivex.internal.operators.completable.CompletableFromAction(
                    SearchTask(
                        viewModel,
                        this.keyword,
                        0
                    )
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
        }
    }

    constructor(searchHintFragment: SearchHintFragment, keyword: String, action: Int) {
        this.hintFragment = searchHintFragment
        this.keyword = keyword
        this.action = action
    }
}
