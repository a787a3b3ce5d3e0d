package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.holder.BookCardViewHolder
import app.click.holder.BookGridItemViewHolder
import app.ui.binding.StoreBookCardBinding
import app.ui.binding.StoreBookItemBinding2
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.common.ExternalWebActivity
import com.dalnetec.ts.app.ui.coupon.LoseCouponActivity
import com.dalnetec.ts.app.ui.message.MessageActivity

/**
 * A screen's companion, made with the screen's kind (MessageActivity 14, LoseCouponActivity 9).
 * The shared functions make the store rows' book card and grid cell holders, each inflated into its
 * parent list.
 */
class AccountBindNavigator(val kind: Int, val variant: Int) {

    /** Opens the screen whose companion this is (kind 9 the expired coupons, 14 the messages). */
    fun open(context: Context) {
        val screen = when (kind) {
            9 -> LoseCouponActivity::class.java
            14 -> MessageActivity::class.java
            else -> return
        }
        context.startActivity(Intent(context, screen))
    }

    companion object {

        /** Opens [url] in the app's web page screen; [source] tells the page where it was opened from. */
        @JvmStatic
        fun openExternalWeb(context: Context, url: String, source: String) {
            context.startActivity(Intent(context, ExternalWebActivity::class.java).putExtra("url", url).putExtra("source", source))
        }

        @JvmStatic
        fun open(context: Context, url: String, source: String) = openExternalWeb(context, url, source)

        @JvmStatic
        fun openWebPage(context: Context, url: String, source: String) = openExternalWeb(context, url, source)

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
