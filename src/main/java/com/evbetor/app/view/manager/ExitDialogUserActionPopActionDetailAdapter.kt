/*
 * Binds each book of the dialog's list to a row by loading its vertical cover, with placeholder
 * and failure images, and setting its name and intro; each row's item id is the book's id.
 */
package com.evbetor.app.view.manager

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.model.Book
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import image.ImageLoader
import transition.ImageTransitions

/**
 * The books of a user-action list dialog (show type 4): cover, title and intro of each.
 */
class ExitDialogUserActionPopActionDetailAdapter :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_book_exit_dialog) {
    override fun convert(helper: BaseViewHolder, book: Book) {
        ImageLoader.with(helper.itemView.context)
            .load(book.cover?.vert)
            .placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_load_failed)
            .transition(ImageTransitions.defaultTransition())
            .into(helper.getView<View>(R.id.iv_adapter_book_store_item_cover) as AppCompatImageView)
        // setText returns the holder, so the title and intro are set in one chain on the same row.
        helper
            .setText(R.id.tv_adapter_book_store_item_title, book.name)
            .setText(R.id.tv_adapter_book_store_item_desc, book.intro)
    }

    override fun getItemId(i: Int): Long {
        // The book's Int id is widened to Long; if getItem gives null for the position, !! throws.
        return this.getItem(i)!!.id.toLong()
    }
}
