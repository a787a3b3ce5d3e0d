package app.click.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.ui.binding.StoreBookItemBinding2
import com.bumptech.glide.Glide

/**
 * A book in a store grid: cover, name and category. The whole cell is the view that the exposure
 * tracking watches.
 */
class BookGridItemViewHolder(val binding: StoreBookItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    val trackView: View get() = itemView

    val exposedView: View get() = itemView

    val bookView: View get() = binding.storeItemBookCover

    fun bind(book: Book) {
        binding.storeItemBookName.text = book.name
        binding.storeItemBookCategory.text = book.category
        Glide.with(binding.storeItemBookCover).load(book.cover?.vert ?: "").into(binding.storeItemBookCover)
    }
}
