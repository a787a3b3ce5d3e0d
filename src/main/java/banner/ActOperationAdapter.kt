/*
 * Binds the pages of an operation banner's RecyclerView. Each holder is a full-size,
 * center-cropped ImageView built in code. Glide fills it from the operation's image, using the
 * placeholder and error drawables of imageOptions. A tap passes the operation and its index in
 * items to itemClickListener.
 */
package banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.ActOperationHolder

/**
 * Pages of an operation banner. The page count is endless, so position maps onto items by its
 * remainder; each page is the operation's image.
 */
class ActOperationAdapter : RecyclerView.Adapter<ActOperationAdapter.PageHolder>() {
    @JvmField
    var items: MutableList<ActOperationHolder> = ArrayList()

    @JvmField
    var selectedPosition = -1

    @JvmField
    var lastPosition = -1

    @JvmField
    var itemClickListener: ActOperationItemClickListener? = null

    @JvmField
    val imageOptions = ImageOptions(R.drawable.banner_place_holder_cover, R.drawable.banner_place_holder_cover)

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * Zero when empty, so onBindViewHolder is never reached with an empty list, where the
     * remainder below would divide by zero.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // With 3 items, position 7 gives index 1; the listener gets this index, not the adapter
        // position.
        val index = position % items.size
        val operation = items[index].operation
        Glide.with(holder.image.context)
            .load(operation.image)
            .placeholder(imageOptions.placeholderRes)
            .error(imageOptions.errorRes)
            .into(holder.image)
        holder.image.setOnClickListener { itemClickListener?.onItemClick(operation, index) }
    }
}
