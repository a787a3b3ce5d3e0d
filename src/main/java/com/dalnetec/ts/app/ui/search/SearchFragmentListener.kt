/*
 * Serves SearchFragment as the adapter's load-more listener and as the click listener for its
 * filter FlowLayouts. A load-more request asks the view model for more search results, whatever
 * the action is. A filter click moves the highlight from the previously selected child to the
 * tapped one. It then records the tapped index on the status layout (action 1) or the sort layout
 * (any other value) and reruns the search with searchWithSelectedFilters().
 */
package com.dalnetec.ts.app.ui.search

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.R
import elritix.io.component.widget.FlowLayout
import app.ui.layout.FlowItemClickListener

class SearchFragmentListener : BaseQuickAdapter.RequestLoadMoreListener, FlowItemClickListener {
    val fragment: SearchFragment
    val action: Int
    override fun onLoadMoreRequested() {
        SearchFragment.TAG
        // Action is ignored here, since it only matters for item clicks.
        this.fragment.viewModel.requestSearchResult()
    }

    override fun onItemClick(flowLayout: FlowLayout, view: View, i: Int) {
        when (this.action) {
            1 -> {
                SearchFragment.TAG
                // The layout's tag holds the index of the previously selected child.
                val textView = flowLayout.getChildAt(flowLayout.tag as Int) as TextView
                // #333333 and #FF1212 are the unselected and selected text colours. A background
                // of 0 is fully transparent.
                textView.setTextColor(Color.parseColor("#333333"))
                textView.setBackgroundColor(0)
                val textView2 = view as TextView
                textView2.setTextColor(Color.parseColor("#FF1212"))
                textView2.setBackgroundResource(R.drawable.bg_search_filter_edit)
                val binding = this.fragment.binding!!
                // The index is recorded on the status layout before searchWithSelectedFilters()
                // runs.
                binding.statusLayout.tag = i
                this.fragment.searchWithSelectedFilters()
                return
            }
            else -> {
                SearchFragment.TAG
                // As in the status branch, flowLayout.tag must already hold a valid child index,
                // or the Int cast or the TextView cast fails. The two branches differ only in
                // which binding layout receives i.
                val textView3 = flowLayout.getChildAt(flowLayout.tag as Int) as TextView
                textView3.setTextColor(Color.parseColor("#333333"))
                textView3.setBackgroundColor(0)
                val textView4 = view as TextView
                textView4.setTextColor(Color.parseColor("#FF1212"))
                textView4.setBackgroundResource(R.drawable.bg_search_filter_edit)
                val binding = this.fragment.binding!!
                binding.sortLayout.tag = i
                this.fragment.searchWithSelectedFilters()
                return
            }
        }
    }

    constructor(searchFragment: SearchFragment, action: Int) {
        this.fragment = searchFragment
        this.action = action
    }
}
