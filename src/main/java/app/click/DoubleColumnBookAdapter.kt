/*
 * Builds one two-column grid section from a StoreRecommend: a header row when the recommend has a
 * name, then one cell per book. getItemCount and getItemViewType map each adapter position to a
 * view type: 4 for the header, 13 for the first book and 6 for the rest. onCreateViewHolder builds
 * the holder for that type and attaches a ClickTrackListener with its own code. getBookItem and
 * onBindViewHolder both subtract the header count from the position to index recommend.books, so
 * all three methods must agree on when the name counts as a header.
 */
package app.click

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import app.model.Book
import app.model.StoreRecommend
import app.ui.binding.StoreBookItemBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import app.click.holder.BookViewHolder
import app.click.holder.HeaderViewHolder
import app.click.holder.TypeListViewHolder
import v5.GlideRequestOptions

/**
 * 双列：可选标题头，首本书用 [TypeListViewHolder]，其余用 [BookViewHolder]
 */
class DoubleColumnBookAdapter(val recommend: StoreRecommend, val itemListener: ItemClickListener) : RecommendBaseAdapter() {

    @JvmField val spanCount: Int = 2
    /**
     * Number of leading books that get view type 13; getItemViewType compares positions against
     * it.
     */
    val listCount: Int = 1

    override fun getBookItem(position: Int): Book {
        // For example, with a name set, position 3 maps to books[2]; without a name it maps to
        // books[3].
        val headerCount = if (recommend.name.isNullOrEmpty()) 0 else 1
        return recommend.books[position - headerCount]
    }

    override fun getMoreAction(): String = recommend.action

    override fun getItemCount(): Int {
        return when {
            // No books means no rows at all, so a named recommend with an empty list shows no
            // header either.
            recommend.books.isNullOrEmpty() -> 0
            recommend.name.isNullOrEmpty() -> recommend.books.size
            else -> 1 + recommend.books.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && recommend.name.isNotEmpty() -> 4
            // && binds tighter than ||. With a name, position 1 gives 13 and position 2 gives 6.
            // Without a name, position 0 gives 13 (0 < 1) and position 1 gives 6.
            position <= listCount && recommend.name.isNotEmpty() || position < listCount -> 13
            else -> 6
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount).apply {
            setPaddingLeft(ToastUtils.dpToPx(20))
            setPaddingRight(ToastUtils.dpToPx(20))
            setPaddingBottom(ToastUtils.dpToPx(8))
            setPaddingTop(ToastUtils.dpToPx(8))
            setHGap(ToastUtils.dpToPx(18))
            setIgnoreExtra(true)
            setAutoExpand(false)
            setBgColor(Color.WHITE)
            // The lookup receives this adapter, so it can read positions and view types from it
            // when sizing cells.
            setSpanSizeLookup(TypeFourOrThirteenSpanLookup(this@DoubleColumnBookAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val child: RecyclerView.ViewHolder
        // Any view type outside 4, 6 and 13 throws IllegalArgumentException.
        when (viewType) {
            4 -> {
                child = AccountBindFlag.createHeader(context, parent)
                // Only the header's "more" view is clickable, with code 7; books use code 8 and
                // the first book uses code 9.
                child.binding.storeItemTitleMore.setOnClickListener(
                    ClickTrackListener(this, 7, child)
                )
            }
            6 -> {
                child = BookTopicTracker.createBook(context, parent)
                child.itemView.setOnClickListener(
                    ClickTrackListener(this, 8, child)
                )
            }
            13 -> {
                child = TypeListViewHolder(
                    StoreBookItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.ts_store_type_list_two_way, parent, false))
                )
                child.itemView.setOnClickListener(
                    ClickTrackListener(this, 9, child)
                )
            }
            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
        return child
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerCount = if (recommend.name.isNullOrEmpty()) 0 else 1
        val offset = position - headerCount
        // Dispatch is by holder class, not view type, so a holder of none of these classes is left
        // unbound.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(recommend)
            }
            is TypeListViewHolder -> {
                recommend.books[offset].run {
                    holder.binding.apply {
                        // The title is wrapped in 《》 book-title quotes.
                        bookName.text = String.format("《%s》", name)
                        bookDesc.text = intro
                        Glide
                            .with(bookCover)
                            .load(cover?.vert ?: "")
                            .placeholder(R.drawable.place_holder_cover)
                            .error(R.drawable.default_cover)
                            .apply(GlideRequestOptions.defaultOptions())
                            .into(bookCover)
                    }
                }
            }
            is BookViewHolder -> {
                holder.bind(recommend.books[offset])
            }
        }
    }
}
