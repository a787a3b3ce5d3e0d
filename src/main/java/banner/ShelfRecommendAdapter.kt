/*
 * Lays out and binds the pages of the shelf's recommendation banner in code. onCreateViewHolder
 * builds a horizontal row: a 60 by 80 cover beside a weighted column of name, intro and read hint.
 * onBindViewHolder fills the row from the book at the position's remainder and loads the vertical
 * cover with Glide. A tap hands the book and its index to itemClickListener.
 */
package banner

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import app.model.RecommendBook
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R

/**
 * Pages of the shelf's recommendation banner. The page count is endless, so position maps onto
 * items by its remainder; each page shows the book's cover beside its name, intro and read hint.
 */
class ShelfRecommendAdapter : RecyclerView.Adapter<ShelfRecommendAdapter.PageHolder>() {
    @JvmField
    var items: MutableList<RecommendBook> = ArrayList()

    @JvmField
    var itemClickListener: ShelfRecommendItemClickListener? = null

    class PageHolder(
        val root: LinearLayout,
        val cover: ImageView,
        val name: TextView,
        val intro: TextView,
        val readHint: TextView
    ) : RecyclerView.ViewHolder(root)

    /**
     * An empty list reports no pages, so the remainder in onBindViewHolder never divides by zero.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val context = parent.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER_VERTICAL
        root.setPadding(ToastUtils.dp(16), ToastUtils.dp(8), ToastUtils.dp(16), ToastUtils.dp(8))
        root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val cover = ImageView(context)
        cover.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(cover, LinearLayout.LayoutParams(ToastUtils.dp(60), ToastUtils.dp(80)))
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        // Width 0 with weight 1 gives the text column the space the cover and its left margin
        // leave, so long text stays within the row instead of pushing past it.
        val textParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        textParams.leftMargin = ToastUtils.dp(12)
        root.addView(texts, textParams)
        val name = TextView(context)
        name.setTextColor(Color.parseColor("#333333"))
        name.textSize = 15f
        // The name keeps to one line and the intro to two; the read hint has no line limit.
        name.maxLines = 1
        val intro = TextView(context)
        intro.setTextColor(Color.parseColor("#999999"))
        intro.textSize = 12f
        intro.maxLines = 2
        val readHint = TextView(context)
        readHint.setTextColor(Color.parseColor("#E8554E"))
        readHint.textSize = 12f
        texts.addView(name)
        texts.addView(intro)
        texts.addView(readHint)
        return PageHolder(root, cover, name, intro, readHint)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // With 4 books, position 10 gives index 2; that index, not the position, goes to the
        // listener.
        val index = position % items.size
        val book = items[index]
        Glide.with(holder.cover.context)
            .load(book.cover?.vert)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .into(holder.cover)
        holder.name.text = book.name
        holder.intro.text = book.intro
        holder.readHint.text = book.readBookText
        holder.root.setOnClickListener { itemClickListener?.onItemClick(book, index) }
    }
}
