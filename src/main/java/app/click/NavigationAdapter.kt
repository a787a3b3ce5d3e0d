/*
 * Shows a list of NavigationItem entries as one grid row: the GridLayoutHelper gets one column per
 * item. Every cell uses view type 5 and a NavigationViewHolder inflated from
 * store_item_navigation. Clicks go through a ClickTrackListener with code 10. onBindViewHolder
 * reads each entry through getNavigationItem, using the adapter position directly because there is
 * no header.
 */
package app.click

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.R
import app.model.NavigationItem
import app.ui.binding.StoreItemNavigationBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.ui.bookstore.HomeFragment
import app.click.holder.NavigationViewHolder
import v5.GlideRequestOptions

/**
 * 导航入口：所有导航项排在同一行
 */
class NavigationAdapter(val navigation: List<NavigationItem>, listener: HomeFragment) : RecommendBaseAdapter() {
    /**
     * The HomeFragment passed in is kept as an ItemClickListener, so it has to implement that
     * interface.
     */
    val listener: ItemClickListener = listener

    /**
     * Indexes the list directly, so an out-of-range position throws.
     */
    override fun getNavigationItem(position: Int): NavigationItem = navigation[position]

    override fun getItemCount(): Int = navigation.size

    /**
     * Every position shares one view type.
     */
    override fun getItemViewType(position: Int): Int = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context: Context = parent.context

        return NavigationViewHolder(
            StoreItemNavigationBinding.bind(LayoutInflater.from(context).inflate(R.layout.store_item_navigation, parent, false))
        ).also {
            // The click code is the same (10) for every navigation cell; the holder passed along
            // identifies which entry was tapped.
            it.itemView.setOnClickListener(
                ClickTrackListener(this, 10, it)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NavigationViewHolder -> {
                val item = getNavigationItem(position)
                holder.binding.apply {
                    name.text = item.name
                    Glide.with(image)
                        .load(item.icon)
                        .apply(GlideRequestOptions.defaultOptions())
                        .into(image)
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Column count equals the number of entries, which keeps them all on one row.
        return GridLayoutHelper(navigation.size).apply {
            // Auto-expand is on here, while the book grids turn it off.
            setAutoExpand(true)
            setSpanSizeLookup(UnitSpanLookup())
            setBgColor(Color.parseColor("#ffffff"))
        }
    }
}
