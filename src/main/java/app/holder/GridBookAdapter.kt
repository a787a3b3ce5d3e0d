package app.holder

import android.widget.ImageView
import app.analytics.exposure.ViewEventListener
import app.model.Book
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import com.telrezo.app.analytics.ItemSensorData

/**
 * The books of a horizontally scrolling store section: cover and name per item. Each bound item is
 * reported to the exposure listener with its place in the section and the page.
 */
class GridBookAdapter(layoutResId: Int) : BaseQuickAdapter<Book, BaseViewHolder>(layoutResId) {

    var exposureListener: ViewEventListener? = null

    // Outside the first section, positions reported to analytics are shifted by sectionOffset.
    var sectionIndex: Int = 0

    var sectionOffset: Int = 0

    var moduleName: String? = null

    /** Each book's tracking data by its place in the list, as convert reports it: a tap is tracked with it. */
    val sensorItems: List<ItemSensorData>
        get() = data.mapIndexed { position, item ->
            ItemSensorData(item.id.toString(), position, if (sectionIndex == 0) position else position + sectionOffset, sectionIndex, moduleName)
        }

    override fun convert(helper: BaseViewHolder, item: Book) {
        val position = helper.adapterPosition - headerLayoutCount
        helper.setText(R.id.store_item_book_name, item.name)
        val cover = helper.getView<ImageView>(R.id.store_item_book_cover)
        Glide.with(cover)
            .load(item.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .into(cover)
        val sensorData = ItemSensorData(
            item.id.toString(),
            position,
            if (sectionIndex == 0) position else position + sectionOffset,
            sectionIndex,
            moduleName,
        )
        exposureListener?.onItemExposed(helper.itemView, sensorData)
    }
}
