/*
 * Feeds a three-column grid section of books, with an optional title header, to a vlayout delegate
 * adapter. When recommend.name is non-empty, position 0 is the header and every book shifts down
 * by one. The first headerSpan book positions become large cards (type 3) and the rest become
 * small grid items (type 1). Binding each book also records an ItemSensorData in the base
 * adapter's list and registers its views with any exposure listener. getItemCount, getItemViewType
 * and the bind-time index must all agree on this one-position header offset.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.model.StoreRecommend
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder
import app.billing.ToastUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import com.telrezo.app.analytics.ItemSensorData

class BookGridAdapter(
    val headerSpan: Int,
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    @JvmField
    val spanCount = 3

    override fun getBookItem(position: Int): Book {
        // This local 0 or 1 is the header offset. It shadows the constructor's headerSpan, which
        // only sets how many cards lead the grid.
        val headerSpan = if (recommend.name.isEmpty()) 0 else 1
        return recommend.books[position - headerSpan]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    override fun getItemCount(): Int {
        // Example: five books with a title give 6 items (the header plus five). Without a title
        // they give 5. An empty books list hides the whole section, title included.
        return when {
            recommend.books.isEmpty() -> 0
            recommend.name.isEmpty() -> recommend.books.size
            else -> recommend.books.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example with headerSpan 3 and a title: position 0 is the header, positions 1 to 3 are
        // cards, and 4 onward are grid items. With no title, positions 0 to 2 are cards and 3
        // onward are grid items.
        return if (position == 0 && recommend.name.isNotEmpty()) {
            4
        } else if ((recommend.name.isNotEmpty() && position <= headerSpan) || position < headerSpan) {
            3
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerSpan = if (recommend.name.isEmpty()) 0 else 1
        if (holder is HeaderViewHolder) {
            holder.bind(recommend)
        } else if (holder is BookCardViewHolder) {
            val book = recommend.books[position - headerSpan]
            // The index within books is position minus the header offset. Outside section 0 the
            // overall position adds sectionOffset, so with a title, sectionOffset 10 and position
            // 2 give index 1 and overall position 11.
            val sensorData = ItemSensorData(
                book.id.toString(), position - headerSpan,
                if (sectionIndex == 0) position - headerSpan else sectionOffset + position - headerSpan,
                sectionIndex, moduleName, null, null, null
            )
            exposureListener?.apply {
                onItemExposed(holder.trackView, sensorData)
                onItemHidden(holder.itemView, sensorData)
            }
            // Appended on every bind, so a row that is rebound is recorded again.
            addSensorData(sensorData)
            holder.bind(book)
        } else if (holder is BookGridItemViewHolder) {
            // Uses the same tracking as the card branch; only the holder type differs.
            val book = recommend.books[position - headerSpan]
            val sensorData = ItemSensorData(
                book.id.toString(), position - headerSpan,
                if (sectionIndex == 0) position - headerSpan else sectionOffset + position - headerSpan,
                sectionIndex, moduleName, null, null, null
            )
            exposureListener?.apply {
                onItemExposed(holder.trackView, sensorData)
                onItemHidden(holder.itemView, sensorData)
            }
            addSensorData(sensorData)
            holder.bind(book)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Columns come from spanCount, so changing it changes the grid width for every row type.
        // How many cells each row takes is left to the span lookup set below.
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(ToastUtils.dpToPx(20))
            setPaddingRight(ToastUtils.dpToPx(20))
            setPaddingBottom(ToastUtils.dpToPx(8))
            setPaddingTop(ToastUtils.dpToPx(8))
            setHGap(ToastUtils.dpToPx(18))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            setSpanSizeLookup(NotTypeThreeOuterSpanLookup(this@BookGridAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Only the view types from getItemViewType are handled, and any other value throws.
        return when (viewType) {
            3 -> AccountBindNavigator.createBookCardViewHolder(context, parent).also {
                it.itemView.setOnClickListener(
                    CouponClickListener2(
                        this,
                        17,
                        it
                    )
                )
            }
            1 -> AccountBindNavigator.createBookGridItemViewHolder(context, parent).also {
                it.itemView.setOnClickListener(
                    CouponClickListener2(
                        this,
                        16,
                        it
                    )
                )
            }
            // The header's click listener sits only on its more button, not on the whole row.
            4 -> AccountBindFlag.createHeaderViewHolder(context, parent).also {
                it.binding.storeItemTitleMore.setOnClickListener(
                    CouponClickListener2(
                        this,
                        15,
                        it
                    )
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
