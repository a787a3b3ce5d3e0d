/*
 * Lays out a recommend section's books on a six-span grid, with a header row first when the
 * section has a name. The first two books use a list row that is inflated and filled here, with
 * the cover loaded through Glide; the remaining books use a shared card holder. Each book bind
 * builds tracking data and reports it to the optional exposure listener and to addSensorData
 * before filling the views. Header and card clicks go through CouponClickListener2 with codes 28
 * and 29, and list rows go through ClickTrackListener with code 0.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import app.ui.binding.StoreBookItemBinding
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import com.telrezo.app.analytics.ItemSensorData
import v5.GlideRequestOptions
import app.click.holder.BookCardViewHolder
import app.click.holder.TypeListViewHolder
import app.click.holder.HeaderViewHolder

class RecommendListAdapter(
    private val recommend: StoreRecommend,
    val itemListener: ItemClickListener,
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    override fun getBookItem(position: Int): Book {
        // With a non-empty name, position 0 is the header, so the book index is one less than the
        // position.
        return recommend.books[if (recommend.name.isNotEmpty()) position - 1 else position]
    }

    override fun getMoreAction() = recommend.action

    override fun getItemCount(): Int {
        // No books means no rows, even when the section is named.
        return if (recommend.books.isEmpty()) 0 else {
            if (recommend.name.isEmpty()) {
                recommend.books.size
            } else {
                recommend.books.size + 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            // && binds before ||, so with a name positions 1 and 2 are type 11, and without one
            // positions 0 and 1 are; in both cases these are books 0 and 1.
            position <= 2 && recommend.name.isNotEmpty() || position < 2 -> 11
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds -1 when the header occupies position 0, turning the adapter position into a book
        // index.
        val offset = if (recommend.name.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is TypeListViewHolder -> {
                val pos = position + offset
                val book = recommend.books[pos]
                val data = ItemSensorData(
                    book.id.toString(), pos,
                    if (sectionIndex == 0) {
                        pos
                    } else {
                        sectionOffset + pos
                    }, sectionIndex, moduleName, null, null, null
                )
                // Both calls share one data object and are skipped when no exposure listener is
                // set.
                exposureListener?.apply {
                    onItemExposed(holder.exposedView, data)
                    onItemHidden(holder.itemView, data)
                }
                addSensorData(data)
                holder.binding.apply {
                    bookName.text = book.name
                    bookDesc.text = book.intro
                    // The placeholder shows while the cover loads and default_cover shows if
                    // loading fails; a missing vertical cover is passed as an empty string.
                    Glide.with(bookCover)
                        .load(book.cover?.vert ?: "")
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                        .apply(GlideRequestOptions.defaultOptions())
                        .into(bookCover)
                }
            }
            is BookCardViewHolder -> {
                val pos = position + offset
                val book = recommend.books[pos]
                val data = ItemSensorData(
                    book.id.toString(), pos,
                    if (sectionIndex == 0) {
                        pos
                    } else {
                        sectionOffset + pos
                    }, sectionIndex, moduleName, null, null, null
                )
                exposureListener?.apply {
                    onItemExposed(holder.exposedView, data)
                    onItemHidden(holder.itemView, data)
                }
                addSensorData(data)
                holder.bind(book)
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Uses six spans, with span sizes from TypeSpecificSpanLookup; unlike the grid adapter, no
        // vertical gap is set.
        return GridLayoutHelper(6).apply {
            paddingLeft = ToastUtils.dpToPxInt(20)
            paddingRight = ToastUtils.dpToPxInt(20)
            paddingBottom = ToastUtils.dpToPxInt(8)
            paddingTop = ToastUtils.dpToPxInt(8)
            setHGap(ToastUtils.dpToPxInt(18))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            setSpanSizeLookup(TypeSpecificSpanLookup(this@RecommendListAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> AccountBindNavigator.createHeaderHolder(context, parent).also {
                it.binding.storeItemTitleMore.setOnClickListener(
                    CouponClickListener2(
                        this,
                        28,
                        it
                    )
                )
            }
            11 -> TypeListViewHolder(
                StoreBookItemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.ts_store_type_list_two_way, parent, false)
                )
            ).apply {
                // Inside apply, this is the new holder, so the adapter is named explicitly.
                itemView.setOnClickListener(ClickTrackListener(this@RecommendListAdapter, 0, this))
            }
            3 -> AccountBindFlag.createBookCardHolder(context, parent).also {
                it.itemView.setOnClickListener(
                    CouponClickListener2(
                        this,
                        29,
                        it
                    )
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
