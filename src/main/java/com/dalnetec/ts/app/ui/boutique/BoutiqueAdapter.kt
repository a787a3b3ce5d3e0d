/*
 * Shows book pages, up to three books per page, and turns a tap on a book into an analytics event
 * plus opening the reader. setBookGroups wraps each group as one list item and replaces the whole
 * data set; convert then hides all three book slots and fills one slot per book through bindBook.
 * bindBook stores an ItemSensorData as the tag of each slot's container and reports the slot as
 * exposed. onClick reads that tag back, so tracking and navigation happen only for views that
 * carry a tag, and listener must be assigned before the first click.
 */
package com.dalnetec.ts.app.ui.boutique

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.R
import com.telrezo.app.analytics.ItemSensorData
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.exposure.ViewEventListener
import group.deny.app.reader.ReaderActivity
import v5.GlideRequestOptions
import app.model.BoutiqueSummary

class BoutiqueAdapter :
  BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()),
  View.OnClickListener {

  /**
   * Lateinit: onClick dereferences it, so a click before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var listener: BoutiqueListener

  /**
   * Optional; when it is null, bound slots are simply not reported as exposed.
   */
  var itemClickListener: ViewEventListener? = null

  /**
   * View type 0 uses the title layout and type 1 the book layout; convert relies on the same
   * numbers when it casts each item.
   */
  init {
    addItemType(0, R.layout.ts_item_boutique_title)
    addItemType(1, R.layout.ts_item_boutique)
  }

  /**
   * Each group becomes one page item: the first group is wrapped as BoutiqueContentItem and every
   * later one as BoutiqueHeaderItem. The old data is cleared and a full refresh follows, so each
   * call replaces rather than appends, and an empty groups list leaves the adapter empty.
   */
  fun setBookGroups(groups: ArrayList<List<BoutiqueSummary>>) {
    val list = ArrayList<MultiItemEntity>()
    for ((index, group) in groups.withIndex()) {
      if (index == 0) {
        val content = BoutiqueContentItem().apply {
          items = group
        }
        list.add(content)
      } else {
        val header = BoutiqueHeaderItem().apply {
          items = group
        }
        list.add(header)
      }
    }
    mData.clear()
    mData.addAll(list)
    notifyDataSetChanged()
  }

  override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
    val dm = helper.itemView.context.resources.displayMetrics
    // Each page is 90% of the screen width, e.g. 972 px on a 1080 px wide display.
    helper.itemView.layoutParams.width = (dm.widthPixels * 0.9).toInt()

    // A recycled holder may still show slots from a page with more books, so all three are hidden
    // first and bindBook shows only the ones it fills; a page with two books leaves the third slot
    // gone.
    helper.setGone(R.id.item_boutique_book_one, false)
    helper.setGone(R.id.item_boutique_book_two, false)
    helper.setGone(R.id.item_boutique_book_three, false)

    // View type 0 is cast to BoutiqueContentItem and type 1 to BoutiqueHeaderItem, so any other
    // pairing throws ClassCastException. Books past index 2 are ignored.
    when (helper.itemViewType) {
      0 -> {
        val items = (item as BoutiqueContentItem).items
        for ((index, book) in items.withIndex()) {
          when (index) {
            0 -> bindBook(book, helper, R.id.item_boutique_book_one, R.id.item_boutique_book_one_name, R.id.item_boutique_book_one_desc, R.id.item_boutique_book_one_cover, R.id.item_boutique_book_one_read_num)
            1 -> bindBook(book, helper, R.id.item_boutique_book_two, R.id.item_boutique_book_two_name, R.id.item_boutique_book_two_desc, R.id.item_boutique_book_two_cover, R.id.item_boutique_book_two_read_num)
            2 -> bindBook(book, helper, R.id.item_boutique_book_three, R.id.item_boutique_book_three_name, R.id.item_boutique_book_three_desc, R.id.item_boutique_book_three_cover, R.id.item_boutique_book_three_read_num)
          }
        }
      }
      1 -> {
        val items = (item as BoutiqueHeaderItem).items
        for ((index, book) in items.withIndex()) {
          when (index) {
            0 -> bindBook(book, helper, R.id.item_boutique_book_one, R.id.item_boutique_book_one_name, R.id.item_boutique_book_one_desc, R.id.item_boutique_book_one_cover, R.id.item_boutique_book_one_read_num)
            1 -> bindBook(book, helper, R.id.item_boutique_book_two, R.id.item_boutique_book_two_name, R.id.item_boutique_book_two_desc, R.id.item_boutique_book_two_cover, R.id.item_boutique_book_two_read_num)
            2 -> bindBook(book, helper, R.id.item_boutique_book_three, R.id.item_boutique_book_three_name, R.id.item_boutique_book_three_desc, R.id.item_boutique_book_three_cover, R.id.item_boutique_book_three_read_num)
          }
        }
      }
    }
  }

  /**
   * Shows the slot container and fills its name, description, read count and cover from the book.
   * The read count text is the readNum value followed by the read_num_hint string, so readNum 120
   * gives "120" followed by the hint.
   */
  fun bindBook(book: BoutiqueSummary, helper: BaseViewHolder, containerLayout: Int, nameLayout: Int, descLayout: Int, coverLayout: Int, readNumLayout: Int) {
    helper.setGone(containerLayout, true)
      .setText(nameLayout, book.title)
      .setText(descLayout, book.desc)
      .setText(readNumLayout, String.format("%s" + helper.itemView.context.getString(R.string.read_num_hint), book.readNum))

    val cover = helper.getView<AppCompatImageView>(coverLayout)
    // Glide shows place_holder_cover while loading and default_cover if the load fails.
    Glide.with(helper.itemView.context)
      .load(book.image)
      .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
      .transition(GlideRequestOptions.defaultTransition())
      .into(cover)

    // Both position arguments are the page's adapter position, so all books on one page report the
    // same position.
    val sensorData = ItemSensorData(book.bookId.toString(), helper.bindingAdapterPosition, helper.bindingAdapterPosition, 0, null, null, null, null)
    // The tag is what onClick reads back to track the click and open the reader; the adapter
    // itself is the click listener for every slot.
    helper.getView<View>(containerLayout).tag = sensorData
    helper.getView<View>(containerLayout).setOnClickListener(this)
    // This runs on every bind, including a rebind when a page scrolls back into view.
    itemClickListener?.onItemExposed(helper.getView<View>(containerLayout), sensorData)
  }

  /**
   * Views without a tag skip tracking and the reader; the auto-track call at the end runs for
   * every click. The book id, stored as a string, is parsed back to an Int for the reader.
   */
  override fun onClick(v: View) {
    if (v.tag != null) {
      val fragment = listener.fragment
      val sensorData = v.tag as ItemSensorData
      SensorsAnalytics.trackItemClick(sensorData.indexInGroup, sensorData.indexInPage, null, "boutique", null, sensorData.bookId)
      ReaderActivity.start(fragment.requireContext(), sensorData.bookId.toInt(), -1, true, "boutique")
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
