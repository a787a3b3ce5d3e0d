package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreBookTextBinding

/**
 * A text-only book entry of a store topic: name and description.
 */
class TopicTextViewHolder(val binding: StoreBookTextBinding) : RecyclerView.ViewHolder(binding.root)
