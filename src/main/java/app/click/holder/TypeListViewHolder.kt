package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreBookItemBinding

/**
 * A book of a two-column store list: cover, name and description.
 */
class TypeListViewHolder(val binding: StoreBookItemBinding) : RecyclerView.ViewHolder(binding.root)
