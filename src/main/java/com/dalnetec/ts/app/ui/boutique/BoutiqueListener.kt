/*
 * Connects BoutiqueFragment's load-more callback to its presenter's paging trigger, and opens the
 * search screen from the toolbar menu.
 */
package com.dalnetec.ts.app.ui.boutique

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BoutiqueListener(val fragment: BoutiqueFragment) :
    BaseQuickAdapter.RequestLoadMoreListener, Toolbar.OnMenuItemClickListener {

    override fun onLoadMoreRequested() {
        // The item count already loaded serves as the next page key; presenter must be set before
        // load-more fires.
        fragment.presenter!!.pageTrigger.onNext(fragment.totalCount)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.book_store_search) {
            val context = fragment.requireContext()
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
        // Every menu click is tracked and reported as handled, not only the search item.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }
}
