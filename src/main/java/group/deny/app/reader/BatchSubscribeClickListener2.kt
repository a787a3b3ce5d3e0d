/*
 * Handles taps on the batch-subscribe list: a tap on the already selected position does nothing,
 * and any other position goes to the fragment's selectChapter.
 */
package group.deny.app.reader

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class BatchSubscribeClickListener2(val fragment: BatchSubscribeFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.mAdapter.selectedPosition == position) {
            return
        }
        fragment.selectChapter(position)
    }
}
