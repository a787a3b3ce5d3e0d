package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreItemBookTopicDimBinding

/**
 * A topic cell of a store grid, its cover dimmed under the name.
 */
class GridTopicBookViewHolder(val binding: StoreItemBookTopicDimBinding) : RecyclerView.ViewHolder(binding.root)
