package app.click.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreItemTopicBinding

/**
 * A topic streamer cell: cover and name; its binding is set once the cell is inflated.
 */
class BannerViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: StoreItemTopicBinding
}
