package app.click.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.ui.binding.StoreBookCardBinding
import com.bumptech.glide.Glide

/**
 * A store row's large book card: cover, name and intro. The whole card is the view that the
 * exposure tracking watches.
 */
class BookCardViewHolder(val binding: StoreBookCardBinding) : RecyclerView.ViewHolder(binding.root) {

    val trackView: View get() = itemView

    val exposedView: View get() = itemView

    val bookView: View get() = binding.storeBookCover

    fun bind(book: Book) {
        binding.storeBookName.text = book.name
        binding.storeBookDesc.text = book.intro
        Glide.with(binding.storeBookCover).load(book.cover?.vert ?: "").into(binding.storeBookCover)
    }
}
