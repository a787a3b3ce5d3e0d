/*
 * Lays out a recommendation as a two-column grid: an optional title row, then headerSize books in
 * the large BookViewHolder style, then the remaining books as BookGridItemViewHolder cells.
 * getItemViewType picks the style from the position and from whether recommend.name is non-empty.
 * onCreateViewHolder and onBindViewHolder follow that choice. columnCount feeds the
 * GridLayoutHelper, and the span lookup receives this adapter.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import app.click.holder.BookGridItemViewHolder
import app.click.holder.BookViewHolder
import app.click.holder.HeaderViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2

/**
 * 两列混排：标题行之后先是大图书籍，其余为网格书籍
 */
class RecommendMixedAdapter(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener,
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    @JvmField
    val columnCount = 2
    // 以大图样式展示的书籍数量
    val headerSize = 1

    /**
     * Zero books hide the section. Otherwise one extra row is added when the title is non-empty.
     */
    override fun getItemCount(): Int {
        val bookSize = recommend.books.size
        return when {
            bookSize == 0 -> 0
            recommend.name.isNotEmpty() -> bookSize + 1
            else -> bookSize
        }
    }

    // 4：标题行，6：大图书籍，1：网格书籍
    override fun getItemViewType(position: Int): Int {
        // Example with a title and 4 books: positions 0 to 4 get types 4, 6, 1, 1, 1. Without a
        // title, position 0 gets 6 and the rest get 1. In both cases the first headerSize books
        // use the large style.
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            position <= headerSize && recommend.name.isNotEmpty() -> 6
            position < headerSize -> 6
            else -> 1
        }
    }

    /**
     * Maps a book-row position back to a book by removing the title row. The title position has no
     * book.
     */
    override fun getBookItem(position: Int): Book {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    override fun getMoreAction(): String = recommend.action

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            // Grid cells, large books and the header each get their own CouponClickListener2
            // number. The header listens only on its more button.
            1 -> AccountBindNavigator.createGridItem(context, parent).apply {
                itemView.setOnClickListener(CouponClickListener2(this@RecommendMixedAdapter, 9, this))
            }
            6 -> BookTopicTracker.createBook(context, parent).apply {
                itemView.setOnClickListener(CouponClickListener2(this@RecommendMixedAdapter, 10, this))
            }
            4 -> AccountBindFlag.createHeader(context, parent).apply {
                binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@RecommendMixedAdapter, 8, this))
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The offset here is negative and added, which gives the same index as the subtraction in
        // getBookItem. For example, with a title, position 2 reads books[1].
        val offset = if (recommend.name.isNotEmpty()) -1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is BookViewHolder -> holder.bind(recommend.books[position + offset])
            is BookGridItemViewHolder -> holder.bind(recommend.books[position + offset])
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(columnCount)
        layoutHelper.setPaddingLeft(ToastUtils.dp(20))
        layoutHelper.setPaddingRight(ToastUtils.dp(20))
        layoutHelper.setPaddingBottom(ToastUtils.dp(8))
        layoutHelper.setPaddingTop(ToastUtils.dp(8))
        // The horizontal gap is 24, wider than the 4 used by the plain two-column book grid. Span
        // sizes come from NotTypeSixItemSpanLookup, which is given this adapter.
        layoutHelper.setHGap(ToastUtils.dp(24))
        layoutHelper.setIgnoreExtra(true)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setSpanSizeLookup(NotTypeSixItemSpanLookup(this))
        return layoutHelper
    }

}
