package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.holder.BookCardViewHolder
import app.model.Image
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder
import app.ui.binding.StoreItemTitleBinding
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.payment.PayActivity
import com.dalnetec.ts.app.ui.setting.feedback.preview.PreviewActivity

/** Makes the holders of the store rows: a section's title row, a book card or a grid cell. */
object AccountBindFlag {

    @JvmStatic
    fun createHeader(context: Context, parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(
        StoreItemTitleBinding.bind(LayoutInflater.from(context).inflate(R.layout.store_item_title, parent, false))
    )

    @JvmStatic
    fun createHeaderViewHolder(context: Context, parent: ViewGroup) = createHeader(context, parent)

    @JvmStatic
    fun createBookCardHolder(context: Context, parent: ViewGroup): BookCardViewHolder =
        AccountBindNavigator.createBookCard(context, parent)

    @JvmStatic
    fun createGridItemHolder(context: Context, parent: ViewGroup): BookGridItemViewHolder =
        AccountBindNavigator.createBookGridItem(context, parent)

    /** Opens the full-screen preview of a feedback's images (their addresses), at position. */
    @JvmStatic
    fun showPreview(context: Context, images: List<Any>, position: Int) =
        PreviewActivity.start(context, images.map { if (it is Image) it.vert ?: it.horz.orEmpty() else it.toString() }, position)

    /** The pay screen, opened for a result from the book's batch purchase; it closes itself once paid. */
    @JvmStatic
    fun createPayIntent(context: Context, bookId: String): Intent =
        Intent(context, PayActivity::class.java).putExtra("auto_back", true).putExtra("book_id", bookId)
}
