package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.view.ViewGroup
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder

/** Makes the holders of the store rows that show a book card or a grid cell. */
object AccountBindFlag {

    @JvmStatic
    fun createBookCardHolder(context: Context, parent: ViewGroup): BookCardViewHolder =
        AccountBindNavigator.createBookCard(context, parent)

    @JvmStatic
    fun createGridItemHolder(context: Context, parent: ViewGroup): BookGridItemViewHolder =
        AccountBindNavigator.createBookGridItem(context, parent)
}
