package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.holder.BookViewHolder
import app.click.holder.TopicTextViewHolder
import app.ui.binding.StoreBookTextBinding
import app.ui.binding.StoreItemBookBinding
import com.dalnetec.ts.app.R

/**
 * A screen's companion, made with the screen's kind (MessageFragment 14). The shared functions
 * make the holders of a store topic's book rows: a book with its cover, or its name and text only.
 */
class BookTopicTracker(val kind: Int, val variant: Int) {

    companion object {

        @JvmStatic
        fun createBook(context: Context, parent: ViewGroup): BookViewHolder = BookViewHolder(
            StoreItemBookBinding.bind(LayoutInflater.from(context).inflate(R.layout.store_item_book, parent, false))
        )

        @JvmStatic
        fun createTopicText(context: Context, parent: ViewGroup): TopicTextViewHolder = TopicTextViewHolder(
            StoreBookTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.store_book_text, parent, false))
        )

        @JvmStatic
        fun createTopicTextViewHolder(context: Context, parent: ViewGroup) = createTopicText(context, parent)
    }
}
