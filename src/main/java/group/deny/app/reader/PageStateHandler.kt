/*
 * Updates the reader's screen for page-load states. Loading shows the loading view with a
 * book-info hint, and list end hides it. Errors branch by code: 9006 and 9008 go to the chapter,
 * 6003 asks for confirmation, and any other code reports a failure.
 */
package group.deny.app.reader

import androidx.appcompat.app.AlertDialog
import app.billing.ToastUtils
import com.dalnetec.ts.app.R
import errors.ErrorMessages
import domain.ComponentLoading
import domain.ComponentState
import domain.ErrorState
import domain.FeedListEnd

/**
 * 处理页面加载状态
 */
class PageStateHandler(private val activity: ReaderActivity) : Function1<ComponentState, Unit> {
    override fun invoke(state: ComponentState) {
        when (state) {
            is ComponentLoading -> {
                activity.mStateHelper.setLoadingDesc(activity.getString(R.string.hint_request_book_info))
                activity.mStateHelper.showLoading()
            }
            is FeedListEnd -> activity.setLoadingVisible(false)
            is ErrorState -> {
                when (state.code) {
                    9006 -> {
                        // Only 9006 pushes false into the subscribe-ids subject before going to
                        // the chapter.
                        activity.mViewModel.subscribeIdsSubject.onNext(false)
                        activity.navigateToChapter()
                    }
                    9008 -> {
                        activity.navigateToChapter()
                    }
                    6003 -> {
                        // Loading is hidden first so the dialog isn't shown over the spinner; one
                        // listener class serves both buttons, with 0 for cancel and 1 for confirm.
                        activity.setLoadingVisible(false)
                        AlertDialog.Builder(activity).apply {
                            setMessage(state.message)
                            setNegativeButton(activity.getString(R.string.cancel), ReaderDialogClickListener(activity, 0))
                            setPositiveButton(activity.getString(R.string.confirm), ReaderDialogClickListener(activity, 1))
                        }.show()
                    }
                    else -> {
                        activity.setLoadingVisible(false)
                        // The full error page appears only while isReady is false; once it is
                        // true, only the toast reports the error.
                        if (!activity.isReady) activity.mStateHelper.showError()
                        ToastUtils.show(activity, ErrorMessages.getMessage(activity, state.message, state.code))
                    }
                }
            }
        }
    }
}
