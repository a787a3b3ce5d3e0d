package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreItemBookBinding3

/**
 * A book of a store streamer: cover, name and description.
 */
class StreamerViewHolder(val binding: StoreItemBookBinding3) : RecyclerView.ViewHolder(binding.root)
