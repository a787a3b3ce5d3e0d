/*
 * Shows a recommendation's books in a two-column grid, with a title row first only when
 * recommend.name is non-empty. Item count, view type, book lookup and binding all apply the same
 * one-row offset for that title, so they must change together. Header and book holders come from
 * the AccountBindFlag and BookTopicTracker factories. Each holder is wired to a
 * CouponClickListener2 that receives this adapter and the holder.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import app.click.holder.BookViewHolder
import app.click.holder.HeaderViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2

/**
 * 两列书籍网格，有标题时首行为标题行
 */
class RecommendGridAdapter2(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /**
     * No books means no rows at all, title included. For example, 4 books with a title give 5
     * rows.
     */
    override fun getItemCount(): Int {
        val bookSize = recommend.books.size
        return when {
            bookSize == 0 -> 0
            recommend.name.isNotEmpty() -> bookSize + 1
            else -> bookSize
        }
    }

    // 4：标题行，6：书籍行
    override fun getItemViewType(position: Int): Int {
        // Position 0 is the title only when a name exists. Every other row, including position 0
        // when there is no title, is a book.
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            else -> 6
        }
    }

    /**
     * With a title, position 1 maps to books[0]. The title position itself has no book.
     */
    override fun getBookItem(position: Int): Book {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    override fun getMoreAction(): String = recommend.action

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> AccountBindFlag.createHeader(context, parent).apply {
                // Header clicks come only from the more button, while book clicks come from the
                // whole row. The two listeners differ only in the number passed.
                binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@RecommendGridAdapter2, 6, this))
            }
            6 -> BookTopicTracker.createBook(context, parent).apply {
                itemView.setOnClickListener(CouponClickListener2(this@RecommendGridAdapter2, 7, this))
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    /**
     * Holders are matched by class, so a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is BookViewHolder -> holder.bind(recommend.books[position - offset])
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(2)
        layoutHelper.setPaddingLeft(ToastUtils.dp(20))
        layoutHelper.setPaddingRight(ToastUtils.dp(20))
        layoutHelper.setPaddingBottom(ToastUtils.dp(8))
        layoutHelper.setPaddingTop(ToastUtils.dp(8))
        layoutHelper.setHGap(ToastUtils.dp(4))
        layoutHelper.setIgnoreExtra(true)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setBgColor(Color.WHITE)
        // Span sizes come from NotTypeSixSpanLookup, which is given this adapter.
        layoutHelper.setSpanSizeLookup(NotTypeSixSpanLookup(this))
        return layoutHelper
    }

}
