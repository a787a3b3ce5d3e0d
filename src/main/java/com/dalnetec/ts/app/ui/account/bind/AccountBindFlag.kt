package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.click.holder.HeaderViewHolder
import app.ui.binding.StoreItemTitleBinding
import com.dalnetec.ts.app.R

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
}
