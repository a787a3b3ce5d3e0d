/*
 * Opens the tapped chapter from the catalog. The row is looked up by position in the adapter's
 * current items, so it matches whatever order the sort toggle left. A chapter with vip 1 opens the
 * login screen when AppStores.getCoreCount() is 0, and every other case opens the reader at that
 * chapter with source "catalog". Both branches record the click.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import android.view.View
import android.widget.AdapterView
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ReaderActivity
import app.model.Chapter

/**
 * 目录点击
 */
class BookIndexItemClickListener(private val activity: BookIndexActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val chapter = activity.adapter.items[position] as Chapter
        if (chapter.vip == 1 && AppStores.getCoreCount() == 0) {
            LoginActivity.start(activity)
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        } else {
            ReaderActivity.start(
                activity,
                chapter.bookId,
                chapter.id,
                false,
                "catalog"
            )
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }
    }
}
