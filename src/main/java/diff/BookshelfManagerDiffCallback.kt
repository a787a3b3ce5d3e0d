package diff

import androidx.recyclerview.widget.DiffUtil
import app.model.BookAndExtension

/**
 * Compares the shelf manager's old and new book lists: the same book id is the same row, and a row
 * is unchanged when its book and extension are equal.
 */
class BookshelfManagerDiffCallback(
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
