package app.click.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreItemBookTopicBinding

/**
 * A topic banner cell beside a section's book; its binding is set once the cell is inflated.
 */
class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: StoreItemBookTopicBinding
}
