/*
 * Builds a two-column grid section from a StoreRecommend: a header (type 4) when the name is
 * non-empty, then one StreamerViewHolder cell (type 10) per book. Clicks go through
 * CouponClickListener2 with code 4 for the header's "more" view and code 5 for book cells. Every
 * method here tests the name with isNotEmpty to decide on the header, so positions shift by one
 * exactly when a name is present. The listener property exposes itemListener under a second name.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.StoreItemBookBinding3
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import app.click.holder.HeaderViewHolder
import app.click.holder.StreamerViewHolder
import v5.GlideRequestOptions

/**
 * 双列网格：可选标题头 + [StreamerViewHolder]
 */
class StreamerGridAdapter(val recommend: StoreRecommend, val itemListener: ItemClickListener) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /**
     * Column count for GridLayoutHelper, kept as a plain public field.
     */
    @JvmField
    val spanCount: Int = 2

    override fun getBookItem(position: Int): Book {
        // For example, with a name, position 2 maps to books[1].
        val headerCount = if (recommend.name.isNotEmpty()) 1 else 0
        return recommend.books[position - headerCount]
    }

    override fun getMoreAction(): String = recommend.action

    override fun getItemCount(): Int {
        return when {
            // An empty or null book list hides the whole section, header included.
            recommend.books.isNullOrEmpty() -> 0
            recommend.name.isNotEmpty() -> 1 + recommend.books.size
            else -> recommend.books.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Unlike the single- and double-column adapters, no first book is treated specially:
            // every non-header position is type 10.
            position == 0 && recommend.name.isNotEmpty() -> 4
            else -> 10
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(ToastUtils.dpToPx(20))
            setPaddingRight(ToastUtils.dpToPx(20))
            setPaddingBottom(ToastUtils.dpToPx(8))
            setPaddingTop(ToastUtils.dpToPx(8))
            setHGap(ToastUtils.dpToPx(18))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            // Same padding and 18dp gap as the double-column section; the span lookup receives
            // this adapter to read its view types.
            setSpanSizeLookup(NotTypeTenSpanLookup(this@StreamerGridAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val child: RecyclerView.ViewHolder
        // Any other view type throws IllegalArgumentException.
        when (viewType) {
            4 -> {
                child = AccountBindFlag.createHeader(context, parent)
                child.binding.storeItemTitleMore.setOnClickListener(
                    CouponClickListener2(this, 4, child)
                )
            }
            10 -> {
                child = StreamerViewHolder(
                    StoreItemBookBinding3.bind(LayoutInflater.from(context).inflate(R.layout.store_item_book3, parent, false))
                )
                // The book cell is inflated from store_item_book3 and bound to it; the whole cell
                // is clickable.
                child.itemView.setOnClickListener(
                    CouponClickListener2(this, 5, child)
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
        return child
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(recommend)
            }
            is StreamerViewHolder -> {
                // Header count is worked out inside this branch because only book cells need an
                // offset.
                val headerCount = if (recommend.name.isNotEmpty()) 1 else 0
                recommend.books[position - headerCount].run {
                    holder.binding.apply {
                        // The binding has its own name, desc and cover views, so this@run is
                        // needed to read the Book's fields instead.
                        name.text = this@run.name
                        desc.text = this@run.intro
                        Glide
                            .with(cover)
                            .load(this@run.cover?.vert ?: "")
                            .placeholder(R.drawable.place_holder_cover)
                            .error(R.drawable.default_cover)
                            .apply(GlideRequestOptions.defaultOptions())
                            .into(cover)
                    }
                }
            }
        }
    }
}
