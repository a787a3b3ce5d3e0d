/*
 * Lays out one recommendation block as an optional header followed by its books in a one-span
 * grid, one book per row. A non-empty recommend.name adds a header at position 0, and getBookItem,
 * getItemCount, getItemViewType and onBindViewHolder all shift book indices by one in that case.
 * Each book bind builds an ItemSensorData record, registers the holder's views with
 * exposureListener when one is set, and passes the record to addSensorData before showing the
 * book.
 */
package app.click

import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.model.Book
import app.model.StoreRecommend
import app.billing.ToastUtils
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.telrezo.app.analytics.ItemSensorData
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder

class RecommendGridSection(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    override fun getBookItem(position: Int): Book {
        // The shift past the header is skipped only for an empty name. For example, with a header,
        // position 3 maps to books[2].
        val id = if (recommend.name.length == 0) 0 else 1
        return recommend.books[position - id]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    /**
     * With no books the section reports zero rows, so even a named header is hidden; otherwise a
     * name adds one row, e.g. 5 books and a name give 6 rows.
     */
    override fun getItemCount(): Int {
        return when {
            recommend.books.isEmpty() -> 0
            recommend.name.length == 0 -> recommend.books.size
            else -> recommend.books.size + 1
        }
    }

    /**
     * Only position 0 of a named section is a header; every other position, including 0 when the
     * name is empty, is a grid cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && recommend.name.length > 0 -> {
                // Header
                4
            }
            else -> {
                // Grid item
                1
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // One span, with 20dp side padding, 8dp top and bottom padding and a white background.
        return GridLayoutHelper(1).apply {
            paddingLeft = ToastUtils.dpToPx(20)
            paddingRight = ToastUtils.dpToPx(20)
            paddingBottom = ToastUtils.dpToPx(8)
            paddingTop = ToastUtils.dpToPx(8)

            bgColor = Color.WHITE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        when (viewType) {
            1 -> {
                return AccountBindNavigator.createBookGridItem(context, parent).also {
                    // The click handler gets this section and the holder, plus a constant that
                    // differs from the one the header's more button passes.
                    it.itemView.setOnClickListener(CouponClickListener2(this, 27, it))
                }
            }
            4 -> {
                return AccountBindFlag.createHeader(context, parent).apply {
                    binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@RecommendGridSection, 26, this))
                }
            }
            else                             -> {
                throw IllegalArgumentException("数据类型错误: viewType=$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the adapter position to a book index; for the header row this gives -1, which is
        // never read because only the book branch uses it.
        val index = if (recommend.name.length > 0) position - 1 else position
        if (holder is HeaderViewHolder) {
            holder.bind(recommend)
        } else if (holder is BookGridItemViewHolder) {
            val books = recommend.books
            val bookId = books[index].id.toString()
            val sectionIndex1 = this.sectionIndex
            // The first section numbers items from zero; later ones add sectionOffset, so with an
            // offset of 10, index 2 reports 12.
            val indexInPage =
                if (sectionIndex == 0) index else sectionOffset + index
            val sensorData =
                ItemSensorData(bookId, index, indexInPage, sectionIndex1, moduleName, null, null, null)
            // With no exposureListener set, exposure tracking is skipped but the record is still
            // added below.
            exposureListener?.apply {
                onItemExposed(holder.exposedView, sensorData)
                onItemHidden(holder.itemView, sensorData)
            }
            addSensorData(sensorData)

            val book = books[index]
            holder.bind(book)
        }
    }

}
