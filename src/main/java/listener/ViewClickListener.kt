package listener

import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * A click listener that stands for one screen's handler, chosen by kind. Kind 4: the bookshelf
 * manager's select button picks every book, or drops the whole selection, by turns.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> (target as BookshelfManagerFragment).apply {
                val ids = adapter.selectedIds
                if (selectMode) {
                    adapter.data.forEach { ids.add(it.book.id) }
                    selectButton.text = getString(R.string.hint_undo_all)
                } else {
                    ids.clear()
                    selectButton.text = getString(R.string.hint_select_all)
                }
                selectMode = !selectMode
                adapter.notifyDataSetChanged()
                selectedCountView.text = buildTitle(ids.size)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
