/*
 * Feeds a three-column section of topic books, with an optional title header, to a vlayout
 * delegate adapter. With a title, position 0 is the header. The first headerSpan positions after
 * it are book cards (type 3), and later ones are text-only rows showing the book's name and author
 * (type 2). getItemCount, getBookItem and onBindViewHolder share a one-position header offset to
 * map positions back to books. Unlike BookGridAdapter, it records no sensor data when binding.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.model.StoreRecommend
import app.click.holder.BookCardViewHolder
import app.click.holder.HeaderViewHolder
import app.click.holder.TopicTextViewHolder
import app.billing.ToastUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2

class TopicGridAdapter(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    @JvmField
    val spanCount = 3

    /**
     * Number of leading card rows. getItemViewType reads this field, while getBookItem and
     * onBindViewHolder shadow the name with their 0 or 1 header offset.
     */
    val headerSpan = 3

    override fun getBookItem(position: Int): Book {
        // A non-empty name puts the header at position 0, so position 1 maps to books[0].
        val headerSpan = if (recommend.name.isEmpty()) 0 else 1
        return recommend.books[position - headerSpan]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    override fun getItemCount(): Int {
        return when {
            recommend.books.isEmpty() -> 0
            // Example: four books with a title give 5 items, and without a title they give 4. An
            // empty books list hides the section, title included.
            recommend.name.isEmpty() -> recommend.books.size
            else -> recommend.books.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && recommend.name.isNotEmpty()) {
            4
        } else if ((recommend.name.isNotEmpty() && position <= headerSpan) || position < headerSpan) {
            3
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerSpan = if (recommend.name.isEmpty()) 0 else 1
        if (holder is HeaderViewHolder) {
            holder.bind(recommend)
        } else if (holder is BookCardViewHolder) {
            val book = recommend.books[position - headerSpan]
            holder.bind(book)
        } else if (holder is TopicTextViewHolder) {
            // Text rows show no cover, only the book's name and author.
            val book = recommend.books[position - headerSpan]
            holder.binding.run {
                bookName.text = book.name
                bookDesc.text = book.authorName
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Uses the same grid settings as BookGridAdapter, except for the span lookup.
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(ToastUtils.dpToPx(20))
            setPaddingRight(ToastUtils.dpToPx(20))
            setPaddingBottom(ToastUtils.dpToPx(8))
            setPaddingTop(ToastUtils.dpToPx(8))
            setHGap(ToastUtils.dpToPx(18))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            setSpanSizeLookup(NotTypeThreeInnerSpanLookup(this@TopicGridAdapter))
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
                        20,
                        it
                    )
                )
            }
            2 -> BookTopicTracker.createTopicTextViewHolder(context, parent).also {
                it.itemView.setOnClickListener(
                    CouponClickListener2(
                        this,
                        19,
                        it
                    )
                )
            }
            4 -> AccountBindFlag.createHeaderViewHolder(context, parent).also {
                // Only the header's more button is clickable, not the whole header row.
                it.binding.storeItemTitleMore.setOnClickListener(
                    CouponClickListener2(
                        this,
                        18,
                        it
                    )
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
