/*
 * Binds a list of chapters into list-view rows, keeping each row's holder in the view's tag so
 * recycled rows skip the lookup work. A title is black when the chapter's ID, as a string, is in
 * highlightedIds, and grey otherwise. The lock icon shows only for chapters with vip equal to 1
 * whose ID is not in hiddenBadgeIds, and only while hideBadges is false.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.model.Chapter
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexViewHolder as Holder

class CatalogAdapter(val context: Context, data: ArrayList<Chapter>) : BaseAdapter() {

    val items: ArrayList<Chapter> = data
    val hiddenBadgeIds = LinkedHashSet<Int>()
    /**
     * Holds IDs as strings, so getView converts each chapter ID with toString before the lookup;
     * hiddenBadgeIds holds them as Int.
     */
    val highlightedIds = LinkedHashSet<String>()
    var hideBadges: Boolean = false

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items.get(position)
    }

    override fun getItemId(position: Int): Long {
        return items.get(position).id.toLong()
    }

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
        val view =
            v ?: LayoutInflater.from(context).inflate(R.layout.item_book_index, parent, false)
                .apply {
                    // The holder is attached only on inflation; recycled rows already carry one,
                    // which getView casts back from the tag.
                    tag = Holder(this)
                }
        val item = items[position]
        val holder = view.tag as Holder
        holder.nameView.text = item.title
        holder.nameView.setTextColor(
            when {
                highlightedIds.contains(item.id.toString()) -> Color.BLACK
                else -> Color.parseColor("#999999")
            }
        )
        holder.vipLockView.visibility =
            if (item.vip != 1 || item.id in hiddenBadgeIds || hideBadges) View.GONE else View.VISIBLE
        return view
    }
}
