package com.dalnetec.ts.app.ui.account.bind

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.click.BannerRecommendAdapter
import app.click.BookGridAdapter
import app.click.DoubleColumnBookAdapter
import app.click.ItemClickListener
import app.click.LinearRecommendAdapter
import app.click.RankingAdapter
import app.click.RecommendBaseAdapter
import app.click.RecommendGridAdapter
import app.click.RecommendGridAdapter2
import app.click.RecommendGridSection
import app.click.RecommendListAdapter
import app.click.RecommendListSection
import app.click.RecommendMixedAdapter
import app.click.RecommendScrollSection
import app.click.SingleColumnRecommendAdapter
import app.click.StreamerGridAdapter
import app.click.TopicGridAdapter
import app.click.TopicStreamerAdapter
import app.click.TripleColumnRecommendAdapter
import app.click.holder.BookViewHolder
import app.click.holder.TopicTextViewHolder
import app.ui.binding.StoreBookTextBinding
import app.model.StoreRecommend
import app.ui.binding.StoreItemBookBinding
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.common.ExternalWebFragment
import com.dalnetec.ts.app.ui.message.MessageFragment

/**
 * A screen's companion, made with the screen's kind (MessageFragment 14). The shared functions
 * make the holders of a store topic's book rows: a book with its cover, or its name and text only.
 */
class BookTopicTracker(val kind: Int, val variant: Int) {

    /** The screen's fragment (MessageFragment.FACTORY, kind 14: the message list). */
    fun newInstance(): Fragment = MessageFragment()

    companion object {

        /** A web page fragment; the third argument marks the help pages of the feedback screen. */
        @JvmStatic
        fun newInstance(url: String, showTitleBar: Boolean, fromFeedBack: Boolean, source: String): ExternalWebFragment =
            ExternalWebFragment().apply {
                arguments = bundleOf("url" to url, "show_title_bar" to showTitleBar, "from_feed_back" to fromFeedBack, "source" to source)
            }

        @JvmStatic
        fun createWebFragment(url: String, showTitleBar: Boolean, fromFeedBack: Boolean, source: String) =
            newInstance(url, showTitleBar, fromFeedBack, source)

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

        /**
         * The adapter that draws a store section of the given layout type (the section's `type`);
         * an unknown type is drawn as a list of books under the section's title.
         */
        @JvmStatic
        fun createRecommendAdapter(type: Int, recommend: StoreRecommend, listener: ItemClickListener): RecommendBaseAdapter =
            when (type) {
                1 -> RecommendGridAdapter(3, recommend, listener)
                3 -> TripleColumnRecommendAdapter(recommend, listener)
                4 -> DoubleColumnBookAdapter(recommend, listener)
                5 -> SingleColumnRecommendAdapter(recommend, listener)
                6 -> RecommendGridAdapter2(recommend, listener)
                7 -> RecommendMixedAdapter(recommend, listener)
                8 -> StreamerGridAdapter(recommend, listener)
                9 -> TopicStreamerAdapter(recommend, listener)
                10 -> BannerRecommendAdapter(recommend, listener)
                11 -> TopicGridAdapter(recommend, listener)
                12 -> BookGridAdapter(3, recommend, listener)
                13 -> LinearRecommendAdapter(recommend, listener)
                14 -> RankingAdapter(recommend, listener)
                15 -> RecommendScrollSection(recommend, listener)
                16 -> RecommendListSection(recommend, listener)
                17 -> RecommendGridSection(recommend, listener)
                else -> RecommendListAdapter(recommend, listener)
            }

        /**
         * How many items the sections before [index] show, each counted by its first non-empty
         * list, so that a section's exposure positions continue after those of the sections above.
         */
        @JvmStatic
        fun computeSectionOffset(index: Int, recommends: List<StoreRecommend>): Int =
            recommends.take(index).sumOf {
                when {
                    it.books.isNotEmpty() -> it.books.size
                    it.navigations.isNotEmpty() -> it.navigations.size
                    it.banners.isNotEmpty() -> it.banners.size
                    it.topics.isNotEmpty() -> it.topics.size
                    it.topTags.isNotEmpty() -> it.topTags.size
                    else -> it.category.size
                }
            }
    }
}
