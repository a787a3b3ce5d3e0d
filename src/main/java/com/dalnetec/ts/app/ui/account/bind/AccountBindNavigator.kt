package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.ui.binding.StoreBookCardBinding
import app.ui.binding.StoreBookItemBinding2
import com.dalnetec.ts.app.R

/**
 * A screen's companion, made with the screen's kind (MessageActivity 14, LoseCouponActivity 9).
 * The shared functions make the store rows' book card and grid cell holders, each inflated into its
 * parent list.
 */
class AccountBindNavigator(val kind: Int, val variant: Int) {

    companion object {

        @JvmStatic
        fun createHeaderHolder(context: Context, parent: ViewGroup) = AccountBindFlag.createHeader(context, parent)

        @JvmStatic
        fun createBookCard(context: Context, parent: ViewGroup): BookCardViewHolder = BookCardViewHolder(
            StoreBookCardBinding.bind(LayoutInflater.from(context).inflate(R.layout.store_book_card, parent, false))
        )

        @JvmStatic
        fun createBookCardViewHolder(context: Context, parent: ViewGroup) = createBookCard(context, parent)

        @JvmStatic
        fun createCard(context: Context, parent: ViewGroup) = createBookCard(context, parent)

        @JvmStatic
        fun createBookGridItem(context: Context, parent: ViewGroup): BookGridItemViewHolder = BookGridItemViewHolder(
            StoreBookItemBinding2.bind(LayoutInflater.from(context).inflate(R.layout.ts_store_type_ranking, parent, false))
        )

        @JvmStatic
        fun createBookGridItemViewHolder(context: Context, parent: ViewGroup) = createBookGridItem(context, parent)

        @JvmStatic
        fun createGridItem(context: Context, parent: ViewGroup) = createBookGridItem(context, parent)
    }
}
