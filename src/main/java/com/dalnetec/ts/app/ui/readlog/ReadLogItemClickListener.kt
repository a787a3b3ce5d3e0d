/*
 * Opens the reader for the tapped history row by passing the adapter's item id at that position,
 * narrowed from Long to Int, to ReaderActivity.start with the source tag "history".
 */
package com.dalnetec.ts.app.ui.readlog

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import group.deny.app.reader.ReaderActivity

class ReadLogItemClickListener(val activity: ReadLogActivity) :
    OnItemClickListener() {

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val id = adapter.getItemId(position).toInt()
        ReaderActivity.start(activity, id, -1, true, source = "history")
    }
}
