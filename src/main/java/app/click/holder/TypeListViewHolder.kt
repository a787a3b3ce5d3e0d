package app.click.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreBookItemBinding

/**
 * A book row of a store list: cover, name and description. The whole row is the view that the
 * exposure tracking watches.
 */
class TypeListViewHolder(val binding: StoreBookItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val exposedView: View get() = itemView
}
