/*
 * Builds a single-column section from a StoreRecommend: a header (type 4) when the recommend has a
 * name, then type 1 for the first book and type 2 for the rest. Each book cell builds an
 * ItemSensorData from the book id, its offset in the list and the inherited sectionIndex,
 * sectionOffset and moduleName. It registers that data with exposureListener, when one is set, and
 * always with addSensorData. Book indexes are the position minus the header count, as in
 * getBookItem and getItemCount.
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
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.telrezo.app.analytics.ItemSensorData
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder
import app.click.holder.TopicTextViewHolder

/**
 * 单列：可选标题头，首本书用 [BookGridItemViewHolder]，其余用 [TopicTextViewHolder]
 */
class SingleColumnRecommendAdapter(val recommend: StoreRecommend, val itemListener: ItemClickListener) : RecommendBaseAdapter() {

    /**
     * Doubles as the number of leading books that get view type 1 in getItemViewType.
     */
    val spanCount: Int = 1

    override fun getBookItem(position: Int): Book {
        // With a name set, position 1 maps to books[0].
        val headerCount = if (recommend.name.isNullOrEmpty()) 0 else 1
        return recommend.books[position - headerCount]
    }

    override fun getMoreAction(): String = recommend.action

    override fun getItemCount(): Int {
        return when {
            recommend.books.isNullOrEmpty() -> 0
            // An empty or null book list hides the whole section, header included.
            recommend.name.isNullOrEmpty() -> recommend.books.size
            else -> 1 + recommend.books.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            // With a name, position 1 gives 1 and position 2 gives 2. Without a name, position 0
            // gives 1 (0 < 1) and position 1 gives 2.
            position <= spanCount && recommend.name.isNotEmpty() || position < spanCount -> 1
            else -> 2
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // One column, with 20dp side padding and 8dp top and bottom padding; there is no span
        // lookup or gap setting.
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(ToastUtils.dpToPx(20))
            setPaddingRight(ToastUtils.dpToPx(20))
            setPaddingBottom(ToastUtils.dpToPx(8))
            setPaddingTop(ToastUtils.dpToPx(8))
            setBgColor(Color.WHITE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val child: RecyclerView.ViewHolder
        // Click codes: the header's "more" view uses 4, the first-book cell 6 and the text rows 5.
        // Unknown types throw.
        when (viewType) {
            4 -> {
                child = AccountBindFlag.createHeader(context, parent)
                child.binding.storeItemTitleMore.setOnClickListener(
                    ClickTrackListener(this, 4, child)
                )
            }
            1 -> {
                child = AccountBindNavigator.createGridItem(context, parent)
                child.itemView.setOnClickListener(
                    ClickTrackListener(this, 6, child)
                )
            }
            2 -> {
                child = BookTopicTracker.createTopicText(context, parent)
                child.itemView.setOnClickListener(
                    ClickTrackListener(this, 5, child)
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
        return child
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerCount = if (recommend.name.isNullOrEmpty()) 0 else 1
        val offset = position - headerCount
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(recommend)
            }
            is BookGridItemViewHolder -> {
                val book = recommend.books[offset]
                // The third argument is the position across sections: section 0 uses the offset
                // itself, later sections add sectionOffset. For example, sectionIndex 2,
                // sectionOffset 5 and offset 0 give 5. The last three fields stay null.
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
                    // Exposure is tied to bookView, while hiding is tied to the whole itemView.
                    onItemExposed(holder.bookView, sensorData)
                    onItemHidden(holder.itemView, sensorData)
                }
                // Recorded whether or not an exposureListener is set.
                addSensorData(sensorData)
                holder.bind(book)
            }
            is TopicTextViewHolder -> {
                // sectionOffset + position - headerCount is the same value as offset +
                // sectionOffset, matching the grid branch.
                val sensorData = ItemSensorData(
                    recommend.books[offset].id.toString(),
                    offset,
                    if (sectionIndex == 0) offset else sectionOffset + position - headerCount,
                    sectionIndex,
                    moduleName,
                    null,
                    null,
                    null
                )
                // Here the data is recorded before the listener calls, the reverse of the grid
                // branch; both run on every bind.
                addSensorData(sensorData)
                exposureListener?.apply {
                    onItemExposed(holder.itemView, sensorData)
                    onItemHidden(holder.itemView, sensorData)
                }
                // Text rows show only the name and intro; no cover is loaded.
                recommend.books[offset].run {
                    holder.binding.bookName.text = name
                    holder.binding.bookDesc.text = intro
                }
            }
        }
    }
}
