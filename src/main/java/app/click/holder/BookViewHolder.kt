package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.ui.binding.StoreItemBookBinding
import com.bumptech.glide.Glide

/**
 * A book of a store list: cover, name, intro, category and word count.
 */
class BookViewHolder(val binding: StoreItemBookBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(book: Book) {
        binding.name.text = book.name
        binding.desc.text = book.intro
        binding.category.text = book.category
        binding.words.text = book.wordCount.toString()
        Glide.with(binding.cover).load(book.cover?.vert ?: "").into(binding.cover)
    }
}
