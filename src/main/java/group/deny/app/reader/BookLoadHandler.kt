/*
 * Applies a freshly loaded book and its extension to the reader activity. It stores the book, logs
 * category and read events, and shows or hides the buy view. It then sets the title, attaches a
 * page renderer for the book, picks the starting chapter, loads the cover and starts the reading
 * timers. It runs inside host.run, so unqualified names are ReaderActivity members.
 */
package group.deny.app.reader

import android.content.res.Resources
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.BookAndExtension
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.share.ImageLoadTarget
import com.luhuiguo.chinese.Converter
import com.telrezo.app.analytics.SensorsAnalytics

class BookLoadHandler(
    private val host: ReaderActivity,
) : (BookAndExtension) -> Unit {
    override fun invoke(result: BookAndExtension) =
        host.run {
            // mBook is assigned first because the chapter fallback below reads mBook.extension
            // rather than result.
            mBook = result
            val book = result.book
            val categoryName = book.categoryName
            val simplifiedType = Converter.SIMPLIFIED.convert(categoryName)
            AnalyticsHolder.mAnalytics.firebaseAnalytics.a(null, simplifiedType)
            val pathInfo = "section-${book.id}"
            AnalyticsHolder.mAnalytics.firebaseAnalytics.a(
                bundleOf(kotlin.Pair("section", pathInfo)),
                "book_read",
            )
            couponShown = result.extension.couponShown
            when {
                // The buy view shows only when VIP is not valid and the book is not free; a valid
                // VIP or a free book hides it.
                mViewModel.isVipValid().not() && book.free.not() -> mBuyView.visibility = View.VISIBLE
                else -> mBuyView.visibility = View.GONE
            }
            mStateHelper.setLoadingDesc(getString(R.string.hint_request_content))
            mTitle.text = book.title
            mPageView.pageRenderer = ChapterPageProvider(book, mPageView.context)
            // A zero delay still posts the task to the view's message queue, so it runs after this
            // method returns, with the new renderer in place.
            val recycle = ReaderDelayedTask(mPageView, flag = 0)
            mPageView.postDelayed(recycle, 0L)
            // Fall back to the chapter stored with the book when no chapter was requested
            chapterId = if (chapterIndex > 0) chapterIndex else mBook.extension.startChapter
            val imageUrl = book.cover?.vert.orEmpty()
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val builder = Glide.with(this).j().load(imageUrl).g().f(R.drawable.default_cover)
            // The cover target is half the screen wide at a 3:4 ratio: on a 1080 px screen, 1080 /
            // 2 = 540 and 540 * 4 / 3 = 720.
            builder.into(ImageLoadTarget(host, screenWidth / 2, screenWidth / 2 * 4 / 3))
            // 60 * 1000L is one minute in milliseconds.
            startReportTimer(60 * 1000L)
            resumeTime = System.currentTimeMillis()

            SensorsAnalytics.trackReadStart(
                bookId.toString(),
                sourcePage,
                sourcePosition,
                mViewModel.isLoading,
            )
        }
}
