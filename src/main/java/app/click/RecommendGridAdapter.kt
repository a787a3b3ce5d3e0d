/*
 * Lays out a recommend section's books on a three-span grid, with a header row first when the
 * section has a name. The first columnCount books use one item type and the rest use a card type,
 * and every book position is shifted by one when the header exists. Each book bind builds tracking
 * data with its section-relative and absolute index, reports it to the optional exposure listener
 * and to addSensorData, then binds the book. Every holder gets a ClickTrackListener with a code
 * chosen by its type.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.telrezo.app.analytics.ItemSensorData
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder

class RecommendGridAdapter(
    @JvmField val columnCount: Int,
    private val recommend: StoreRecommend,
    val itemListener: ItemClickListener,
) : RecommendBaseAdapter() {

    /**
     * Fixed at 3 spans, whatever columnCount is.
     */
    private val spanCount = 3

    override fun getBookItem(position: Int): Book {
        // Example: in a named section, position 1 gives books[0] because position 0 is the header.
        return recommend.books[if (recommend.name.isNotEmpty()) position - 1 else position]
    }

    override fun getMoreAction() = recommend.action

    override fun getItemCount(): Int {
        // No books means no rows, so a name alone never shows a header.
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
            // && binds before ||, so the first columnCount books get type 1 either way: with
            // columnCount 3 and a name that is positions 1 to 3, and without a name positions 0 to
            // 2.
            position <= columnCount && recommend.name.isNotEmpty() || position < columnCount -> 1
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds -1 when the header takes position 0, so position + offset is the book index.
        val offset = if (recommend.name.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is BookGridItemViewHolder -> {
                val pos = position + offset
                val book = recommend.books[pos]
                val data = ItemSensorData(
                    book.id.toString(), pos,
                    if (sectionIndex == 0) {
                        pos
                    } else {
                        sectionOffset + position + offset
                    }, sectionIndex, moduleName, null, null, null
                )
                // Both calls get the same data, and nothing is reported when no listener is set.
                exposureListener?.apply {
                    onItemExposed(holder.exposedView, data)
                    onItemHidden(holder.itemView, data)
                }
                addSensorData(data)
                holder.bind(book)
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
        return GridLayoutHelper(spanCount).apply {
            paddingLeft = ToastUtils.dpToPxInt(20)
            paddingRight = ToastUtils.dpToPxInt(20)
            paddingBottom = ToastUtils.dpToPxInt(8)
            paddingTop = ToastUtils.dpToPxInt(8)
            setHGap(ToastUtils.dpToPxInt(18))
            setVGap(ToastUtils.dpToPxInt(8))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            setSpanSizeLookup(FirstAndFourthSpanLookup(this@RecommendGridAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> AccountBindNavigator.createHeaderHolder(context, parent).also {
                // The codes passed are 1 for the header, 3 for a grid item and 2 for a card, so a
                // code does not match the view type.
                it.binding.storeItemTitleMore.setOnClickListener(
                    ClickTrackListener(
                        this@RecommendGridAdapter,
                        1,
                        it
                    )
                )
            }
            1 -> AccountBindFlag.createGridItemHolder(context, parent).also {
                it.itemView.setOnClickListener(
                    ClickTrackListener(
                        this@RecommendGridAdapter,
                        3,
                        it
                    )
                )
            }
            3 -> AccountBindFlag.createBookCardHolder(context, parent).also {
                it.itemView.setOnClickListener(
                    ClickTrackListener(
                        this@RecommendGridAdapter,
                        2,
                        it
                    )
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
