package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import viewholder.SectionClickListener

/**
 * A store section's horizontally scrolling book list; a tap on a book goes to itemListener.
 */
class ScrollListViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {

    var itemListener: SectionClickListener? = null

    init {
        recyclerView.addOnItemTouchListener(SubscribeItemClickListener(this, 9))
    }
}
