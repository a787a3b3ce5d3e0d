/*
 * Shows the whole banner list as one row holding a banner view. Every bind passes the full list to
 * that view, with one placeholder drawable used for both loading and errors. The view's item click
 * listener is set once, when the holder is created.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.privacysandbox.ads.adservices.java.internal.a
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dalnetec.ts.app.R
import app.model.Banner2
import app.ui.binding.BannerBinding
import com.dalnetec.ts.app.ui.bookstore.HomeFragment
import com.dalnetec.ts.app.ui.bookstore.StoreModelHolder
import app.click.holder.StoreBannerViewHolder

class BannerAdapter(banners: List<StoreModelHolder>, listener: HomeFragment) : RecommendBaseAdapter() {
    val banners: List<StoreModelHolder> = banners
    val listener: ItemClickListener = listener

    override fun getBannerItem(position: Int): Banner2 {
        // Indexes the banner list itself, not the adapter's single row.
        return (banners[position].model)
    }

    override fun getItemCount(): Int {
        // All banners share one row, and an empty list gives no row.
        return if (banners.isNullOrEmpty()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return 12
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreBannerViewHolder) {
            holder.binding.bannerView.apply {
                setData(banners)
                imageLoader.placeholderRes = R.drawable.banner_place_holder_cover
                imageLoader.errorRes = R.drawable.banner_place_holder_cover
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // viewType is not checked, so every type gets a banner holder.
        return StoreBannerViewHolder(
            BannerBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.ts_book_store_header, parent, false)
            )
        ).also {
            it.binding.bannerView.setOnItemClickListener(a(this, 1, it))
        }
    }
}
