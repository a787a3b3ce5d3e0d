package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BannerBinding

/**
 * The bookstore's banner carousel row.
 */
class StoreBannerViewHolder(val binding: BannerBinding) : RecyclerView.ViewHolder(binding.root)
