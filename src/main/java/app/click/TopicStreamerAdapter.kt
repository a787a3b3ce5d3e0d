/*
 * Shows a recommendation's banners as a two-column grid of topic cards, each with an image and a
 * title, preceded by a title row when recommend.name is non-empty. Rows count banners, not books,
 * and getTopicItem returns the appLink of the banner behind a row. Topic holders are built from an
 * inflated StoreItemTopicBinding, which is stored on the holder before binding reads it. Header
 * and topic rows get CouponClickListener2 instances that carry this adapter and the holder.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import v5.GlideRequestOptions
import app.model.StoreRecommend
import app.ui.binding.StoreItemTopicBinding
import app.click.holder.BannerViewHolder2
import app.click.holder.HeaderViewHolder
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import app.billing.ToastUtils

/**
 * 两列专题横幅
 */
class TopicStreamerAdapter(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {
    /** The item listener under the name the section's click listeners read. */
    val listener: ItemClickListener get() = itemListener

    /** 流布局列数 */
    @JvmField
    val columnCount = 2

    /**
     * The row count follows recommend.banners rather than books. For example, 3 banners with a
     * title give 4 rows.
     */
    override fun getItemCount(): Int {
        val bannerSize = recommend.banners.size
        return when {
            // 专题为空不渲染
            bannerSize == 0 -> 0
            // 有标题时增加标题行
            recommend.name.isNotEmpty() -> bannerSize + 1
            else -> bannerSize
        }
    }

    // 4：标题行，21：专题行
    override fun getItemViewType(position: Int): Int {
        // Only position 0 with a non-empty title is the header. All other rows are topic cards,
        // which onCreateViewHolder inflates.
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            else -> 21
        }
    }

    override fun getMoreAction(): String = recommend.action
    /**
     * With a title, position 1 maps to banners[0]. The title position itself has no banner, so
     * callers should pass only topic-row positions.
     */
    override fun getTopicItem(position: Int): String {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        return recommend.banners[position - offset].appLink
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            // Only the header's more button is clickable, while topic rows respond to taps
            // anywhere on the row.
            4 -> AccountBindFlag.createHeader(context, parent).apply {
                binding.storeItemTitleMore.setOnClickListener(CouponClickListener2(this@TopicStreamerAdapter, 11, this))
            }

            21 -> {
                val viewBinding = StoreItemTopicBinding.bind(LayoutInflater.from(context).inflate(R.layout.ts_store_type_topic_streamer, parent, false))
                // The holder is built from the root view alone, so binding must be assigned here.
                // onBindViewHolder reads holder.binding for the cover and title views.
                BannerViewHolder2(viewBinding.root).apply {
                    binding = viewBinding
                    itemView.setOnClickListener(CouponClickListener2(this@TopicStreamerAdapter, 12, this))
                }
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offset = if (recommend.name.isNotEmpty()) 1 else 0
        when (holder) {
            is HeaderViewHolder -> holder.bind(recommend)
            is BannerViewHolder2 -> with(recommend.banners[position - offset]) {
                holder.binding.run {
                    // The placeholder colour shows while the image loads and stays if loading
                    // fails.
                    Glide.with(bookTopicCover.context)
                        .load(img)
                        .error(R.color.placeholder_color)
                        .placeholder(R.color.placeholder_color)
                        .apply(GlideRequestOptions.defaultOptions())
                        .into(bookTopicCover)
                    bookTopicName.text = title
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(columnCount)
        layoutHelper.setPaddingLeft(ToastUtils.dp(20))
        layoutHelper.setPaddingRight(ToastUtils.dp(20))
        layoutHelper.setPaddingBottom(ToastUtils.dp(8))
        layoutHelper.setPaddingTop(ToastUtils.dp(8))
        // The horizontal gap is 18 between the two columns set by columnCount. Span sizes come
        // from NotTypeTwentyOneSpanLookup, which is given this adapter.
        layoutHelper.setHGap(ToastUtils.dp(18))
        layoutHelper.setIgnoreExtra(true)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setSpanSizeLookup(NotTypeTwentyOneSpanLookup(this))
        return layoutHelper
    }

}
