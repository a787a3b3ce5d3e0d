package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.analytics.exposure.ViewEventListener
import app.holder.GridBookAdapter
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import viewholder.StoreClickListener

/**
 * A store section's horizontally scrolling book grid. It keeps the section's exposure settings from
 * when it was made, for the adapter it is bound to; a tap on a book goes to itemListener.
 */
class ScrollGridViewHolder(
    val recyclerView: RecyclerView,
    val exposureListener: ViewEventListener?,
    val sectionIndex: Int,
    val sectionOffset: Int,
    val moduleName: String?
) : RecyclerView.ViewHolder(recyclerView) {

    var itemListener: StoreClickListener? = null

    var adapter: GridBookAdapter? = null

    /** What a tapped book's tracking data is read from: the bound adapter, null until one is. */
    val dataHolder: GridBookAdapter? get() = adapter

    init {
        recyclerView.addOnItemTouchListener(SubscribeItemClickListener(this, 8))
    }
}
