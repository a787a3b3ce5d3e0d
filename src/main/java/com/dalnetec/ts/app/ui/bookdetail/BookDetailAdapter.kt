/*
 * Binds the book detail screen's mixed list of section titles, book rows that can expand, and grid
 * cells for recommended books, picking the layout by the item's view type. Layouts are registered
 * by type in init. convert then casts each entity to the class that its type implies, so an entity
 * that reports a type with the wrong class fails with a ClassCastException. Grid cells build
 * analytics data on every bind and pass it, with the bound view, to two optional listeners that
 * the activity sets.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.google.android.gms.internal.measurement.m0_2
import com.telrezo.app.analytics.ItemSensorData

class BookDetailAdapter(data: List<MultiItemEntity> = ArrayList()) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // Each key here must equal the itemType the entity reports, because convert casts by that
        // same key.
        addItemType(1, R.layout.book_list_item_2)
        addItemType(2, R.layout.comment_list_item_1)
        addItemType(4, R.layout.list_item_title_1)
        addItemType(5, R.layout.book_grid_item_2)

        setSpanSizeLookup(BookshelfManager(this, 7))
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            4 -> {
                item.let {
                    val titleItem = item as BookDetailTitleItem
                    helper.setText(R.id.list_item_title, titleItem.title)
                }
            }
            1 -> {
                val bookDetailItem = item as BookDetailItem
                val bookDetail = bookDetailItem.detail
                // A null cover loads an empty string. The placeholder shows while loading and
                // default_cover shows on failure.
                val cover = bookDetail.cover?.let { it.vert!! } ?: ""
                val isExpanded = bookDetailItem.expanded
                with(helper.itemView.context) {
                    Glide.with(this)
                            .load(cover)
                            .apply((androidx.work.impl.f0_2.f(R.drawable.place_holder_cover) as com.bumptech.glide.request.RequestOptions).error(R.drawable.default_cover))
                            .into(helper.getView<ImageView>(R.id.book_item_cover))
                }
                // setGone shows the view when its flag is true. So the title strip appears only on
                // the expanded first row of a group, and the category chips appear only when their
                // text is not empty. An empty or null intro falls back to detail_no_intro.
                helper.setGone(R.id.book_item_title, isExpanded)
                        .setText(R.id.book_item_desc, if (TextUtils.isEmpty(bookDetail.intro)) {
                            mContext.getString(R.string.detail_no_intro)
                        } else {
                            bookDetail.intro
                        })
                        .setGone(R.id.book_item_category, bookDetail.category.isNotEmpty())
                        .setText(R.id.book_item_category, bookDetail.category)
                        .setGone(R.id.book_item_subcategory, bookDetail.subCategory.isNotEmpty())
                        .setText(R.id.book_item_subcategory, bookDetail.subCategory)
                        .setText(R.id.book_item_name, bookDetail.name)
                        .setText(R.id.book_item_title_text, bookDetailItem.title)
            }
            2 -> {
                // Comment items are not bound; this branch always throws
                m0_2.u(item)
                throw NullPointerException()
            }
            5 -> {
                item.let {
                    val sectionItem = item as BookDetailSectionItem
                    val bookDetail = sectionItem.book
                    with(helper.itemView.context) {
                        Glide.with(this)
                                .load(bookDetail.cover?.vert ?: "")
                                .apply((androidx.work.impl.f0_2.f(R.drawable.place_holder_cover) as com.bumptech.glide.request.RequestOptions).error(R.drawable.default_cover))
                                .into(helper.getView<ImageView>(R.id.book_item_cover))
                    }
                    helper.setText(R.id.book_item_name, bookDetail.name)
                    // Both index fields take the same adapter position. recommendId carries the
                    // recommend id stored in count, so a group with id 12 gives "12".
                    val sensorData = ItemSensorData(
                            indexInGroup = helper.bindingAdapterPosition,
                            bookId = bookDetail.id.toString(),
                            indexInPage = helper.bindingAdapterPosition,
                            recommendIndex = 0,
                            recommendId = sectionItem.count.toString()
                    )
                    // The listeners are called during binding, not attached as click handlers, so
                    // they fire each time the cell is bound. A null listener is skipped.
                    coverClickListener?.invoke(
                        helper.getView(R.id.book_item_cover),
                        sensorData
                    )
                    itemClickListener?.invoke(helper.itemView, sensorData)
                }
            }
        }
    }

    /**
     * Receives the bound grid cell's root view and its analytics data. While null, binding makes
     * no call.
     */
    var itemClickListener: ((View, ItemSensorData) -> Unit)? = null

    var coverClickListener: ((View, ItemSensorData) -> Unit)? = null
}
