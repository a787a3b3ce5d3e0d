/*
 * Shows a titled block of books below a header, alternating groups of plain grid cells and book
 * cards inside a three-span grid. The header takes position 0 whenever there is at least one book,
 * so every book lookup subtracts one. Positions cycle in groups of six, three grid cells then
 * three cards, and GridSpanLookup decides their spans. Both book types build an ItemSensorData
 * record, pass it to addSensorData and register views with exposureListener when one is set, while
 * the header shows title through bind(null, title).
 */
package app.click

import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import app.model.Book
import app.billing.ToastUtils
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.telrezo.app.analytics.ItemSensorData
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder

class TitledBookSection(
    var title: String,
    val books: ArrayList<Book>,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /**
     * Valid only for positions 1 through books.size; position 0 is the header and would give index
     * -1.
     */
    override fun getBookItem(position: Int) = books[position - 1]

    /**
     * Unlike the recommend sections, the header row is added whenever books exist, even when title
     * is empty; e.g. 7 books give 8 rows.
     */
    override fun getItemCount() = run {
        // List content
        val numItems = books.size

        if (numItems == 0) {
            0
        } else {
            // Book cards (+1 header)
            numItems + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // (position - 1) % 6 sets the pattern: positions 1–3 are grid cells, 4–6 are cards and 7–9
        // are grid cells again; e.g. position 7 gives 0, a grid cell showing books[6].
        return when {
            // Header
            position == 0 -> 4
            // Grid items
            (position - 1) % 6 < 3 -> 1
            // Book cards
            else -> 3
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // Three spans with 20dp side padding, 8dp top and bottom padding, an 18dp horizontal gap
        // and a white background.
        return GridLayoutHelper(3).apply {
            paddingLeft = ToastUtils.dpToPx(20)
            paddingRight = ToastUtils.dpToPx(20)
            paddingBottom = ToastUtils.dpToPx(8)
            paddingTop = ToastUtils.dpToPx(8)
            hGap = ToastUtils.dpToPx(18)
            ignoreExtra = true
            autoExpand = false
            bgColor = Color.WHITE

            setSpanSizeLookup(GridSpanLookup(this))

            bgColor = Color.WHITE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        when (viewType) {
            1 -> {
                return AccountBindNavigator.createBookGridItem(context, parent).also {
                    it.itemView.setOnClickListener(CouponClickListener2(this, 22, it))
                }
            }
            3 -> {
                return AccountBindNavigator.createBookCard(context, parent).also {
                    it.itemView.setOnClickListener(CouponClickListener2(this, 23, it))
                }
            }
            4 -> {
                return AccountBindFlag.createHeader(context, parent).apply {
                    // The header padding is cleared here and again on every bind.
                    this.itemView.setPadding(0, 0, 0, 0)
                    binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@TitledBookSection, 21, this))
                }
            }
            else             -> {
                throw IllegalArgumentException("数据类型错误: viewType=$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookGridItemViewHolder) {
            val adapterPosition = position - 1
            val item = books[adapterPosition]
            // Section 0 numbers from zero; later sections add sectionOffset, e.g. an offset of 12
            // and book index 3 report 15.
            val indexInPage =
                if (sectionIndex == 0) adapterPosition else sectionOffset + adapterPosition
            val sensorData =
                ItemSensorData(item.id.toString(), adapterPosition, indexInPage, sectionIndex, moduleName, null, null, null)
            addSensorData(sensorData)
            exposureListener?.apply {
                onItemExposed(holder.exposedView, sensorData)
                onItemHidden(holder.itemView, sensorData)
            }
            holder.bind(item)
        } else if (holder is BookCardViewHolder) {
            // Same position shift and tracking as the grid branch, applied to a card holder.
            val adapterPosition = position - 1
            val item = books[adapterPosition]
            val indexInPage =
                if (sectionIndex == 0) adapterPosition else sectionOffset + adapterPosition
            val sensorData =
                ItemSensorData(item.id.toString(), adapterPosition, indexInPage, sectionIndex, moduleName, null, null, null)
            addSensorData(sensorData)
            exposureListener?.apply {
                onItemExposed(holder.exposedView, sensorData)
                onItemHidden(holder.itemView, sensorData)
            }
            holder.bind(item)
        } else if (holder is HeaderViewHolder) {
            holder.itemView.setPadding(0, 0, 0, 0)
            // Binds only the title; no StoreRecommend is passed.
            holder.bind(null, title)
        }
    }

}
