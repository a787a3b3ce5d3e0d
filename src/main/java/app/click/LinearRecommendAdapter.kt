/*
 * Feeds a one-column section, showing at most one wide image and optionally a title header above
 * it, to a vlayout delegate adapter. The image comes from the first book's cover when books is
 * non-empty, and otherwise from the first topic's image. getBookItem and getTopicItem use the same
 * header offset to map positions back to books or topics. Click listeners on the image row and on
 * the header's more button are built with this adapter and the holder.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.ScaleImageBinding
import app.click.holder.HeaderViewHolder
import app.click.holder.ScaleImageViewHolder
import v5.GlideRequestOptions
import app.billing.ToastUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag

class LinearRecommendAdapter(
    val recommend: StoreRecommend,
    val itemListener: ItemClickListener
) : RecommendBaseAdapter() {

    override fun getBookItem(position: Int): Book {
        // A non-empty name puts the header at position 0, so position 1 maps to books[0].
        val headerSpan = if (recommend.name.isEmpty()) 0 else 1
        return recommend.books[position - headerSpan]
    }

    override fun getMoreAction(): String {
        return recommend.action
    }

    /**
     * Uses the same header offset as getBookItem, so with a title, position 1 maps to topics[0].
     * It reads topics even when books is non-empty and the row shows a book.
     */
    override fun getTopicItem(position: Int): String {
        val headerSpan = if (recommend.name.isEmpty()) 0 else 1
        return recommend.topics[position - headerSpan].link
    }

    override fun getItemCount(): Int {
        // There is never more than one content row: 2 means the header plus the image, and 1 means
        // the image alone. Empty books and topics together hide the section, title included.
        return when {
            recommend.books.isEmpty() && recommend.topics.isEmpty() -> 0
            recommend.name.isEmpty() -> 1
            else -> 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && recommend.name.isNotEmpty()) {
            4
        } else {
            20
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(recommend)
        } else if (holder is ScaleImageViewHolder) {
            // Books take precedence over topics. The image row is the only row after the header,
            // so position minus the offset is always 0, and only the first book or topic is shown.
            if (recommend.books.isNotEmpty()) {
                val headerSpan = if (recommend.name.isEmpty()) 0 else 1
                val book = recommend.books[position - headerSpan]
                val imageView = holder.binding.imageView
                Glide.with(imageView)
                    .load(book.cover?.vert ?: "")
                    .placeholder(R.color.placeholder_color)
                    .placeholder(R.color.placeholder_color)
                    .transition(GlideRequestOptions.withCrossFade())
                    .into(imageView)
            } else if (recommend.topics.isNotEmpty()) {
                val headerSpan = if (recommend.name.isEmpty()) 0 else 1
                val topic = recommend.topics[position - headerSpan]
                val imageView = holder.binding.imageView
                // Topic images fall back to the default cover on error, while the book branch sets
                // only a placeholder.
                Glide.with(imageView)
                    .load(topic.image)
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(GlideRequestOptions.withCrossFade())
                    .into(imageView)
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The layout has one column, so the header and the image each take the full width.
        val linearLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.setPaddingLeft(ToastUtils.dpToPx(20))
        linearLayoutHelper.setPaddingRight(ToastUtils.dpToPx(20))
        linearLayoutHelper.setPaddingBottom(ToastUtils.dpToPx(8))
        linearLayoutHelper.setPaddingTop(ToastUtils.dpToPx(8))
        linearLayoutHelper.setBgColor(Color.WHITE)
        return linearLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Only the view types from getItemViewType are handled, and any other value throws.
        return when (viewType) {
            20 -> {
                val binding = ScaleImageBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.ts_store_type_streamer, parent, false)
                )
                ScaleImageViewHolder(binding).also {
                    it.itemView.setOnClickListener(
                        ClickTrackListener(
                            this,
                            14,
                            it
                        )
                    )
                }
            }
            4 -> AccountBindFlag.createHeaderViewHolder(context, parent).also {
                // Only the header's more button is clickable, not the whole header row.
                it.binding.storeItemTitleMore.setOnClickListener(
                    ClickTrackListener(
                        this,
                        13,
                        it
                    )
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }
}
