/*
 * Serves a genre list fragment in two ways. When the adapter needs more rows, it asks the
 * fragment's view model for them. When a tag in a flow layout is tapped, it moves the highlight
 * from the previously chosen tag to the tapped one, stores the new index on the status or sort
 * view and reloads the list.
 */
package com.dalnetec.ts.app.ui.genre.list

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.graphics.toColorInt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.R

import app.ui.layout.FlowItemClickListener

import elritix.io.component.widget.FlowLayout

//流布局标签栏目
class GenreListTagListener(
    private val fragment: GenreListFragment,
    private val kind: Int
) : BaseQuickAdapter.RequestLoadMoreListener, FlowItemClickListener {
    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        fragment.getViewModel().requestGenreList()
    }

    override fun onItemClick(flowLayout: FlowLayout, views: View, item: Int) {
        // Kind 1 (the status row) records the chosen index on the status view's tag; any other kind (the sort
        // row) records it on the sort view's tag.
        when (kind) {
            1 -> {
                //还原上次选中的标签
                val postsFlowTagValue =
                    flowLayout.getChildAt(flowLayout.tag as Int) as TextView
                postsFlowTagValue.setTextColor("#333333".toColorInt())
                postsFlowTagValue.setBackgroundColor(Color.TRANSPARENT)
                val view = views as TextView
                view.setTextColor("#FF1212".toColorInt())
                view.setBackgroundResource(R.drawable.bg_search_filter_edit)
                // The index is stored on searchStatus, not on flowLayout. binding must be non-null
                // here or !! throws.
                fragment.binding!!.searchStatus.tag = item
                fragment.reloadList(false)
            }

            else -> {
                //还原上次选中的标签
                val postsFlowTagValue =
                    flowLayout.getChildAt(flowLayout.tag as Int) as TextView
                postsFlowTagValue.setTextColor("#333333".toColorInt())
                postsFlowTagValue.setBackgroundColor(Color.TRANSPARENT)
                val view = views as TextView
                view.setTextColor("#FF1212".toColorInt())
                view.setBackgroundResource(R.drawable.bg_search_filter_edit)
                fragment.binding!!.searchSort.tag = item
                fragment.reloadList(false)
            }
        }

    }


}
