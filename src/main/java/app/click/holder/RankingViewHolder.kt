package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreItemBookBinding2

/**
 * A book of a two-column ranking: rank, cover, name and heat.
 */
class RankingViewHolder(val binding: StoreItemBookBinding2) : RecyclerView.ViewHolder(binding.root)
