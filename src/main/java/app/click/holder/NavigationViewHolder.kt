package app.click.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoreItemNavigationBinding

/**
 * An entry of the store's navigation row: icon and name.
 */
class NavigationViewHolder(val binding: StoreItemNavigationBinding) : RecyclerView.ViewHolder(binding.root)
