/*
 * Handles taps on the recommended-book flow layout and on the toolbar menu of the welfare page,
 * taking the book list from the view model's benefitSubject.
 */
package com.dalnetec.ts.app.ui.welfare

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as j3_2
import app.model.Book
import app.model.Recommend
import app.ui.layout.FlowItemClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import elritix.io.component.widget.FlowLayout
import java.util.HashMap

class WelfareItemListener(val fragment: WelfareFragment) : j3_2, FlowItemClickListener {

    override fun onItemClick(layout: FlowLayout?, view: View?, position: Int) {
        val books = (fragment.viewModel.benefitSubject.value as Recommend?)?.data
        // The position indexes the current data list, so it must be below its size. A missing
        // Recommend, list or entry skips the detail screen.
        val book = if (books != null) books.get(position) as Book? else null
        if (book != null) {
            val map = HashMap<String, String>(1)
            val bookId = book.id
            map["book_id"] = bookId.toString()
            BookDetailActivity.start(fragment.requireContext(), bookId)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.toolbar_hint) {
            // rulesDialog must be assigned before this item is tapped, since !! throws on null.
            fragment.rulesDialog!!.show()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        // Returns true for every item, not only toolbar_hint.
        return true
    }

}
