package ui.bookshelf

import androidx.recyclerview.widget.DiffUtil
import app.model.BookAndExtension

/** Compares two shelf lists: the same book is the same item, and equal entries need no redraw. */
class BatchLogEvent(
    private val oldList: List<BookAndExtension>,
    private val newList: List<BookAndExtension>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].book.id == newList[newItemPosition].book.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
