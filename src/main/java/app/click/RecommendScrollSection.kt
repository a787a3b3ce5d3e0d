/*
 * Shows one recommendation block as an optional header plus a single row holding a horizontal
 * RecyclerView filled by GridBookAdapter. As in the list section, the inner RecyclerView borrows
 * the outer pool captured on attach and cleared on detach. The tracking values exposureListener,
 * sectionIndex, sectionOffset and moduleName go into ScrollGridViewHolder when it is created, and
 * each bind copies them from the holder into a new GridBookAdapter. Item taps go through ProxyJob,
 * and the header's more button goes through CouponClickListener2.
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
import app.holder.GridBookAdapter
import app.click.holder.HeaderViewHolder
import app.click.holder.ScrollGridViewHolder

class RecommendScrollSection(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /**
     * Set on attach only if still null and cleared on detach; a holder created while it is null is
     * given a null pool.
     */
    var recyclerPool: RecyclerView.RecycledViewPool? = null

    /**
     * Reads books[position] with no header shift, even when the block is named.
     */
    override fun getBookItem(position: Int): Book {
        return recommend.books[position]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    /**
     * There are at most two rows, the header and one scroll row holding every book; with no books
     * there are no rows.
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
                // Horizontal scroll grid
                23
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerPool == null) {
            recyclerPool = recyclerView.recycledViewPool
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerPool = null
    }

    /**
     * Zero side padding lets the inner grid run edge to edge; top is 6dp and bottom is 18dp, both
     * in whole pixels.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            val padding = ToastUtils.dpToPxF(8.0f)
            val dp6 = ToastUtils.dpToPxF(6.0f).toInt()
            bgColor = Color.WHITE
            setPadding(0, dp6, 0, dp6 * 3)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        when (viewType) {
            23 -> {
                val pool = recyclerPool
                val recyclerView = RecyclerView(context).apply {
                    setRecycledViewPool(pool)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                // The tracking values are read here, at creation, and binds copy them from the
                // holder, so a reused holder carries the values that were current when it was
                // made.
                return ScrollGridViewHolder(
                    recyclerView,
                    exposureListener,
                    sectionIndex,
                    sectionOffset,
                    moduleName
                ).also {
                    it.itemListener = ProxyJob(this, it)
                }
            }
            4 -> {
                return AccountBindFlag.createHeader(context, parent).apply {
                    val padding = ToastUtils.dpToPxF(20.0f)
                    // The header gets 20dp side padding and no vertical padding, and
                    // onBindViewHolder applies this again after binding.
                    itemView.setPadding(padding.toInt(), 0, padding.toInt(), 0)

                    binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@RecommendScrollSection, 24, this))
                }
            }
            else                           -> {
                throw IllegalArgumentException("数据类型错误: viewType=$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(recommend)
            // Applied again after bind so the header keeps its 20dp sides whatever bind sets.
            ToastUtils.dpToPxF(20.0f).toInt()
                .let { holder.itemView.setPadding(it, 0, it, 0) }
        } else if (holder is ScrollGridViewHolder) {
            val list = recommend.books
            val adapter = GridBookAdapter(R.layout.ts_store_type_scroll_grid).also {
                // The holder keeps its own reference to the adapter as well as setting it on the
                // inner list.
                holder.adapter = it
                holder.recyclerView.adapter = it
            }
            adapter.sectionIndex = holder.sectionIndex
            adapter.moduleName = holder.moduleName
            adapter.sectionOffset = holder.sectionOffset
            adapter.exposureListener = holder.exposureListener
            // The tracking fields are set before setNewData, so they are already in place when the
            // new data arrives.
            adapter.setNewData(list)
        }
    }

}
