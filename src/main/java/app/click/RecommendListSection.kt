/*
 * Shows one recommendation block as an optional header row plus a single row holding a horizontal
 * RecyclerView of all its books. The inner list takes the outer RecyclerView's recycled view pool,
 * which onAttachedToRecyclerView captures and onDetachedFromRecyclerView drops, so only holders
 * created while attached share it. Each bind of the scroll row installs a fresh ListBookAdapter
 * with the book list, and taps are wired through ProxyTask with this section and the holder.
 */
package app.click

import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dalnetec.ts.app.R
import app.model.Book
import app.model.StoreRecommend
import app.billing.ToastUtils
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import app.click.holder.HeaderViewHolder
import app.holder.ListBookAdapter
import app.click.holder.ScrollListViewHolder

class RecommendListSection(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /**
     * Null until the section is attached and again after detaching; onCreateViewHolder reads it
     * when building each inner list.
     */
    var recyclerPool: RecyclerView.RecycledViewPool? = null

    /**
     * Indexes books with no header shift, unlike this section's own rows, where the scroll row is
     * position 1 in a named block.
     */
    override fun getBookItem(position: Int): Book {
        return recommend.books[position]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    /**
     * The row count does not grow with the books: all books share one scroll row, so a named block
     * has 2 rows, an unnamed one has 1, and an empty list has none.
     */
    override fun getItemCount(): Int {
        return when {
            recommend.books.isEmpty() -> 0
            recommend.name.isNotEmpty() -> 2
            else -> 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && recommend.name.isNotEmpty() -> {
                // Header
                4
            }
            else -> {
                // Horizontal scroll list
                8
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the first pool seen, so attaching again without a detach does not replace it.
        if (recyclerPool == null) {
            recyclerPool = recyclerView.recycledViewPool
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerPool = null
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            // Horizontal padding is twice the 8dp value in whole pixels, top is 6dp, bottom is
            // three times that, plus a 10dp margin below.
            val padding = ToastUtils.dpToPxF(8.0f)
            val dp16 = ToastUtils.dpToPxF(6.0f).toInt()
            bgColor = Color.WHITE
            val horizontal = padding.toInt() * 2
            setPadding(horizontal, dp16, horizontal, dp16 * 3)
            marginBottom = ToastUtils.dpToPx(10)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        when (viewType) {
            8 -> {
                val pool = recyclerPool
                val recyclerView = RecyclerView(context).apply {
                    setRecycledViewPool(pool)
                    // Horizontal and not reversed, so books run left to right in list order.
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                return ScrollListViewHolder(recyclerView).also {
                    it.itemListener = ProxyTask(this, it)
                }
            }
            4 -> {
                return AccountBindFlag.createHeader(context, parent).apply {
                    binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@RecommendListSection, 25, this))
                }
            }
            else                       -> {
                throw IllegalArgumentException("数据类型错误: viewType=$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(recommend)
        } else if (holder is ScrollListViewHolder) {
            val list = recommend.books
            // A new adapter is built on every bind, so a recycled row never keeps the adapter it
            // had before.
            val adapter = ListBookAdapter(R.layout.ts_store_type_scroll_list).also {
                holder.recyclerView.adapter = it
            }
            adapter.setNewData(list)
        }
    }

}
