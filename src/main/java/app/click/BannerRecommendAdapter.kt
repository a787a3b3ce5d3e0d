/*
 * Feeds one store section, made of a single featured book tile followed by the section's banners,
 * to a vlayout delegate adapter. Position 0 is always the book tile (view type 15), bound from
 * books[0], and positions 1 onward are banners (view type 14), bound from banners[position - 1].
 * onCreateViewHolder wires each new holder's click listener with this adapter and the holder, and
 * onCreateLayoutHelper gives the section its one-plus-N layout. The section shows nothing while
 * books is empty, even if banners exist.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.StoreItemBookTopicBinding
import app.ui.binding.StoreItemBookTopicDimBinding
import app.click.holder.BannerViewHolder
import app.click.holder.GridTopicBookViewHolder
import v5.GlideRequestOptions
import app.billing.ToastUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import com.evbetor.app.widget.BlurTransformation
import androidx.work.impl.f0_2

class BannerRecommendAdapter(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    override fun getBookItem(position: Int): Book {
        // Ignores position, because the only book in this section is books[0], shown at position
        // 0.
        return recommend.books[0]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    override fun getTopicItem(position: Int): String {
        // Banners start at position 1, so position 1 maps to banners[0]. Position 0 is the book
        // tile and has no banner, so callers must pass 1 or more.
        return recommend.banners[position - 1].appLink
    }

    override fun getItemCount(): Int {
        // Example: one book and three banners give 4 items. An empty books list gives 0 no matter
        // how many banners exist.
        return if (recommend.books.isEmpty()) 0 else recommend.banners.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            15
        } else {
            14
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            // Only banner rows get a BannerViewHolder, so position is at least 1 here.
            val banner = recommend.banners[position - 1]
            Glide.with(holder.binding.cover.context)
                .load(banner.img)
                .error(R.color.placeholder_color)
                .placeholder(R.color.placeholder_color)
                .transition(GlideRequestOptions.withCrossFade())
                .into(holder.binding.cover)
            holder.binding.name.text = banner.title
        } else if (holder is GridTopicBookViewHolder) {
            val book = recommend.books[0]

            holder.binding.run {
                val context = cover.context
                Glide.with(context)
                    .load(book.cover?.vert)
                    .error(R.drawable.default_cover)
                    .placeholder(R.drawable.place_holder_cover)
                    .transition(GlideRequestOptions.withCrossFade())
                    .into(cover)

                // Blurred copy of the cover shown behind the book
                val transitionOptions = DrawableTransitionOptions.withCrossFade(300)
                val blurOptions = f0_2.f(R.color.white).error(R.drawable.default_cover)
                val blurTransformation = BlurTransformation()
                blurTransformation.context = context.applicationContext
                // This second load decodes the same cover at 145 by 154 pixels, blurred, into the
                // dim view behind the sharp cover.
                Glide.with(context)
                    .load(book.cover?.vert)
                    .override(145, 154)
                    .error(R.color.placeholder_color)
                    .placeholder(R.color.placeholder_color)
                    .transition(transitionOptions)
                    .apply(blurOptions.transform(blurTransformation))
                    .into(dim)
                name.text = book.name
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The book tile at position 0 takes the large cell of the one-plus-N layout, and the
        // banners fill the remaining cells.
        return OnePlusNLayoutHelper(3).apply {
            setBgColor(Color.WHITE)
            setPaddingTop(ToastUtils.dpToPx(12))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Only the two view types returned by getItemViewType are handled, and any other value
        // throws.
        return when (viewType) {
            14 -> {
                val binding = StoreItemBookTopicBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.ts_store_type_grid_topic, parent, false)
                )
                BannerViewHolder(binding.root).also {
                    // binding is set after construction, and onBindViewHolder reads
                    // holder.binding, so this assignment must happen before the holder is bound.
                    it.binding = binding
                    it.itemView.setOnClickListener(
                        CouponClickListener2(
                            this,
                            13,
                            it
                        )
                    )
                }
            }
            15 -> {
                val binding = StoreItemBookTopicDimBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.ts_store_type_grid_topic_book, parent, false)
                )
                // Unlike the banner holder, this holder receives its binding through the
                // constructor.
                GridTopicBookViewHolder(binding).also {
                    it.itemView.setOnClickListener(
                        CouponClickListener2(
                            this,
                            14,
                            it
                        )
                    )
                }
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
