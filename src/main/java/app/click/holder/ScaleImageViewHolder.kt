package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScaleImageBinding

/**
 * A store section drawn as one wide image: the first book's cover or the first topic's image.
 */
class ScaleImageViewHolder(val binding: ScaleImageBinding) : RecyclerView.ViewHolder(binding.root)
