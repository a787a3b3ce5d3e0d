/*
 * Renders a ranked recommendation section as a two-column grid: an optional title row, then one
 * row per book showing its 1-based rank, read-count heat text and cover. The title row exists only
 * when recommend.name is non-empty, so each method that turns a position into a book subtracts
 * that one-row offset. Binding a book row also builds an ItemSensorData record, hands it to the
 * exposure listener and to addSensorData, and then fills the views through the private
 * bindRankingView extension. onCreateLayoutHelper supplies the grid layout that the enclosing
 * DelegateAdapter uses to place this section.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import v5.GlideRequestOptions
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.StoreItemBookBinding2
import app.click.holder.HeaderViewHolder
import app.click.holder.RankingViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.telrezo.app.analytics.ItemSensorData

/**
 * 两列排行榜
 */
class RankingAdapter(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {

    /**
     * An empty book list hides the whole section, title included. For example, 5 books with a
     * title give 6 rows, and 5 books without one give 5.
     */
    override fun getItemCount(): Int {
        val bookSize = recommend.books.size
        return when {
            bookSize == 0 -> 0
            recommend.name.isEmpty() -> bookSize
            else -> bookSize + 1
        }
    }

    // 4：标题行，7：排行榜行
    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the title row, and only when a title exists. onCreateViewHolder
        // throws for any type other than these two.
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            else -> 7
        }
    }

    /**
     * Expects a book-row position. With a title, position 3 maps to books[2]; the title position 0
     * has no book and would index books[-1].
     */
    override fun getBookItem(position: Int): Book {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        return recommend.books[position - offset]
    }

    override fun getMoreAction(): String = recommend.action

    /**
     * 绑定行，排行榜行同时记录曝光数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is RankingViewHolder -> {
                // Example: with a title, position 3 gives book index 2 and indexInGroup 2. With
                // sectionIndex 2 and sectionOffset 10, indexInPage is 12. In section 0,
                // indexInPage equals indexInGroup.
                val book = recommend.books[position - offset]
                val sensorData = ItemSensorData(
                    bookId = "${book.id}",
                    indexInGroup = position - offset,
                    indexInPage = if (sectionIndex == 0) position - offset else position - offset + sectionOffset,
                    recommendIndex = sectionIndex,
                    recommendId = moduleName
                )
                exposureListener?.run {
                    onItemExposed(holder.itemView, sensorData)
                    onItemHidden(holder.itemView, sensorData)
                }
                addSensorData(sensorData)
                // The rank is 1-based, so the book in the first book row shows 1.
                holder.bindRankingView(book, position - offset + 1)
            }
        }
    }

    /**
     * 绑定排行榜行：名次、书名、热度与封面
     * - readCountView：热度
     */
    private fun RankingViewHolder.bindRankingView(book: Book, rank: Int) {
        binding.apply {
            tvName.text = book.name
            tvCoverTag.text = rank.toString()
            // The heat text comes from formatting the string resource with readNumber converted to
            // text.
            val readCount = root.context.getString(R.string.recommend_fragment_ranking_adapter_heat_format).format(book.readNumber.toString())
            tvReadNumber.text = readCount
            tvIndex.text = rank.toString()
            // An empty string is used when cover or its vert is null, so a load request is still
            // made. The placeholder shows while loading and default_cover on error.
            Glide.with(ivCover)
                .load(book.cover?.vert ?: "")
                .placeholder(R.drawable.place_holder_cover)
                .error(R.drawable.default_cover)
                .apply(GlideRequestOptions.defaultOptions())
                .into(ivCover)
        }
    }

    /**
     * **创建行**
     * - [HeaderViewHolder]：标题行
     * - [RankingViewHolder]：排行榜行
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            4 -> AccountBindFlag.createHeader(context, parent).apply {
                // Only the title's more button is clickable on the header. The listener receives
                // this adapter, a number and the holder.
                binding.storeItemTitleMore.setOnClickListener(ClickTrackListener(this@RankingAdapter, 11, this))
            }

            7 -> {
                // Inflates ts_store_type_ranking without attaching it to parent, because
                // RecyclerView attaches rows itself.
                val viewBinding = StoreItemBookBinding2.bind(LayoutInflater.from(context).inflate(R.layout.ts_store_type_ranking, parent, false))
                RankingViewHolder(viewBinding).apply {
                    itemView.setOnClickListener(ClickTrackListener(this@RankingAdapter, 12, this))
                }
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    /**
     * **行配置**
     * - 列数 = 2
     * - 水平间距 = 4dp
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        // Builds a two-column grid with padding and a white background. setAutoExpand(false) keeps
        // items in a short last row at single-column width. Span sizes come from
        // FirstItemDoubleSpanLookup.
        val layoutHelper = GridLayoutHelper(2)
        layoutHelper.setPaddingLeft(ToastUtils.dp(20))
        layoutHelper.setPaddingRight(ToastUtils.dp(20))
        layoutHelper.setPaddingBottom(ToastUtils.dp(8))
        layoutHelper.setPaddingTop(ToastUtils.dp(8))
        layoutHelper.setHGap(ToastUtils.dp(4))// 水平空间
        layoutHelper.setIgnoreExtra(true)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setSpanSizeLookup(FirstItemDoubleSpanLookup())
        return layoutHelper
    }

}
