/*
 * Builds a three-column grid section from a StoreRecommend: a header (type 4) when the recommend
 * has a name, then a card (type 3) for each book. Header and card clicks go through
 * CouponClickListener2 with codes 2 and 3. Binding a card also builds an ItemSensorData from the
 * book and the inherited section fields. That data goes to exposureListener, if one is set, and to
 * addSensorData. getBookItem and onBindViewHolder both subtract the header count from the position
 * to find the book.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import com.telrezo.app.analytics.ItemSensorData
import app.click.holder.BookCardViewHolder
import app.click.holder.HeaderViewHolder

/**
 * 三列网格：可选标题头 + [BookCardViewHolder]
 */
class TripleColumnRecommendAdapter(val recommend: StoreRecommend, val itemListener: ItemClickListener) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /**
     * Column count for GridLayoutHelper, kept as a plain public field.
     */
    @JvmField
    val spanCount: Int = 3

    override fun getBookItem(position: Int): Book {
        // With a name set, position 4 maps to books[3].
        val headerCount = if (recommend.name.isNullOrEmpty()) 0 else 1
        return recommend.books[position - headerCount]
    }

    override fun getMoreAction(): String = recommend.action

    override fun getItemCount(): Int {
        return when {
            // No books means no rows, so the header is dropped too.
            recommend.books.isNullOrEmpty() -> 0
            recommend.name.isNullOrEmpty() -> recommend.books.size
            else -> 1 + recommend.books.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Every non-header position is a card; no first-item special case.
            position == 0 && recommend.name.isNotEmpty() -> 4
            else -> 3
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Only side padding is set here, with a wider 24dp gap between the three columns.
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(ToastUtils.dpToPx(20))
            setPaddingRight(ToastUtils.dpToPx(20))
            setHGap(ToastUtils.dpToPx(24))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            // The lookup receives this adapter so it can size cells by view type.
            setSpanSizeLookup(NotTypeThreeSpanLookup(this@TripleColumnRecommendAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val child: RecyclerView.ViewHolder
        // Any view type other than 4 or 3 throws IllegalArgumentException.
        when (viewType) {
            4 -> {
                child = AccountBindFlag.createHeader(context, parent)
                child.binding.storeItemTitleMore.setOnClickListener(
                    CouponClickListener2(this, 2, child)
                )
            }
            3 -> {
                child = AccountBindNavigator.createCard(context, parent)
                child.itemView.setOnClickListener(
                    CouponClickListener2(this, 3, child)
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
            is BookCardViewHolder -> {
                val headerCount = if (recommend.name.isNullOrEmpty()) 0 else 1
                val offset = position - headerCount
                val book = recommend.books[offset]

                // The third argument spans sections: section 0 keeps the offset, later ones add
                // sectionOffset. For example, offset 2 with sectionOffset 9 in section 1 gives 11.
                val sensorData = ItemSensorData(
                    book.id.toString(),
                    offset,
                    if (sectionIndex == 0) offset else offset + sectionOffset,
                    sectionIndex,
                    moduleName,
                    null,
                    null,
                    null
                )

                exposureListener?.run {
                    // Exposure is measured on bookView, while hiding is reported for the whole
                    // itemView.
                    onItemExposed(holder.bookView, sensorData)
                    onItemHidden(holder.itemView, sensorData)
                }
                // Runs even when no exposureListener is set, so the data is recorded on every
                // bind.
                addSensorData(sensorData)
                holder.bind(book)
            }
        }
    }
}
