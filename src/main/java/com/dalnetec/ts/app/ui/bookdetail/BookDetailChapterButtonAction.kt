/*
 * Drives the chapter-preview button. A click first expands the preview, and later clicks move to
 * the following chapter. Whether the preview is expanded is read from the shadow overlay's
 * visibility, and the chapter comes from the content view's tag, which
 * BookDetailSetupChapterDetail sets.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.reader.endpage.EndPageActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.domain.model.ChapterDetail
import group.deny.app.reader.ReaderActivity
import app.billing.ToastUtils

class BookDetailChapterButtonAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (activity.chapterShadowView.isShown) {
            // Hiding the shadow is what makes every later click take the else branch.
            activity.chapterShadowView.visibility = View.GONE

            activity.chapterContentView.setLines(-1)
            activity.chapterButtonView.setCompoundDrawables(null, null, null, null)
            activity.chapterButtonView.text = activity.getString(R.string.detail_chapter_content_continue_read_next)
        } else {
            // Relies on BookDetailSetupChapterDetail having stored the loaded ChapterDetail here.
            val chapter = activity.chapterContentView.tag as ChapterDetail
            val next = chapter.nextChapter

            if (next == null) {
                EndPageActivity.start(activity, activity.bookId)

                // Status 2 is the finished state, matching the label chosen in
                // BookDetailSetupBook.
                if (activity.book?.status == 2) {
                    ToastUtils.showToast(
                        activity.applicationContext,
                        activity.getString(R.string.message_finish_book_reading)
                    )
                } else {
                    ToastUtils.showToast(
                        activity.applicationContext,
                        activity.getString(R.string.message_in_progress_book)
                    )
                }
            } else if (next.vip == 1 && AppStores.currentUserId() == 0) {
                // VIP chapters need a signed-in user
                LoginActivity.start(activity)
            } else {
                // The reader opens directly at the next chapter's id.
                ReaderActivity.start(activity, activity.bookId, next.id,
                    source = "details", position = "1")
            }
        }
    }
}
