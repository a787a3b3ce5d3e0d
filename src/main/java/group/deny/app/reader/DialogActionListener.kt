/*
 * Handles a click from the reader menu dialog by branching on the action code fixed at
 * construction, so one listener class serves every menu button. Codes 0 to 4 open chapter-error
 * feedback, add the book to the shelf, show the reward dialog, open book details and open
 * comments; any other code shares the book. Feedback and reward need a user id above zero and
 * otherwise open the login screen. Each branch dismisses the dialog at its end, even when the
 * presenter or settings are null and nothing else runs.
 */
package group.deny.app.reader

import analytics.AnalyticsHolder as AnalyticsHelper
import android.net.Uri
import android.view.View
import com.appsflyer.AppsFlyerLib
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.common.ExternalWebActivity
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.comment.CommentActivity
import com.dalnetec.ts.app.ui.reader.dialog.RewardDialog
import com.evbetor.app.injection.RepositoryProvider as Injection
import com.evbetor.app.util.ShareUtil
import app.billing.ToastUtils

class DialogActionListener(private val dialog: ReaderMenuDialogFragment, private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val presenter = dialog.presenter
                if (presenter != null) {
                    val userId = Injection.userId()
                    val activity = presenter.activity
                    if (userId > 0) {
                        // Destructuring keeps only the first component of the current chapter,
                        // which serves as the chapter id in the feedback query.
                        val (chapterId) = activity.mViewModel.currentChapter()
                        // The chapter and book ids go in as query parameters, so chapter 12 of
                        // book 7 gives a query ending in chapter_id=12&book_id=7.
                        val uri = Uri.parse("https://feedback.example/v1/feedback/chapter-error-add").buildUpon()
                            .appendQueryParameter("chapter_id", "" + chapterId)
                            .appendQueryParameter("book_id", "" + activity.bookId).build()
                        ExternalWebActivity.start(activity, uri.toString(), "")
                    } else {
                        LoginActivity.start(activity)
                    }
                }
                dialog.dismiss()
            }
            1 -> {
                // The toast is shown before the presenter check, so it appears even when no
                // activity is reachable.
                ToastUtils.showToast(
                    dialog.requireContext(),
                    dialog.getString(R.string.read_has_joined_shelf)
                )
                val presenter = dialog.presenter
                presenter?.activity?.let {
                    // The activity's flag is set before the view model call that adds the book to
                    // the library.
                    it.addedToShelf = true
                    val bookId = it.bookId.toString()
                    // The same add-to-wishlist event is sent to three places: the helper, its
                    // tracker and AppsFlyer.
                    AnalyticsHelper.logAddToWishlist(bookId)
                    AnalyticsHelper.mAnalytics.tracker.logEvent(null, "add_to_wishlist")
                    AppsFlyerLib.getInstance().logEvent(AnalyticsHelper.mContext, "af_add_to_wishlist", null)
                    it.mViewModel.addToLibrary()
                }
                dialog.dismiss()
            }
            2 -> {
                if (Injection.userId() > 0) {
                    val settings = dialog.settings
                    if (settings != null) {
                        // The reward dialog takes its book from the menu settings and is shown
                        // through the parent fragment manager.
                        val rewardDialog = RewardDialog().apply {
                            book = settings.book
                        }
                        rewardDialog.show(dialog.parentFragmentManager, "RewardDialog")
                    }
                } else {
                    LoginActivity.start(dialog.requireContext())
                }
                dialog.dismiss()
            }
            3 -> {
                dialog.settings?.let {
                    // The book id comes from the settings' book, so nothing opens while settings
                    // are null.
                    BookDetailActivity.start(dialog.requireContext(), it.book.id)
                }
                dialog.dismiss()
            }
            4 -> {
                dialog.settings?.let {
                    CommentActivity.start(dialog.requireContext(), it.book.id)
                }
                dialog.dismiss()
            }
            else -> {
                // Every code other than 0 to 4 ends up here and shares the book.
                dialog.settings?.let {
                    val bookName = it.book.name
                    Injection.userId()
                    // The share message is a format string filled in with the book name.
                    ShareUtil.shareText(
                        dialog.requireContext(),
                        dialog.getString(R.string.share),
                        dialog.getString(R.string.share_book_message).format(bookName)
                    )
                    androidx.work.impl.model.f_2.h()
                }
                dialog.dismiss()
            }
        }
    }
}
