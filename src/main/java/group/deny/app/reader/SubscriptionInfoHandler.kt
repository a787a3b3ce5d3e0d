/*
 * Turns a subscription lookup into screen changes. Success opens a subscribe dialog for the
 * returned chapter. Failure shows the error page if needed, hides loading and shows a toast.
 */
package group.deny.app.reader

import androidx.core.os.bundleOf
import app.billing.ToastUtils
import com.dalnetec.ts.app.ui.reader.dialog.SubscribeDialog
import errors.ErrorMessages
import subscription.SubscriptionError
import subscription.SubscriptionResult
import subscription.SubscriptionSuccess

/**
 * 处理订阅信息的返回结果
 */
class SubscriptionInfoHandler(private val activity: ReaderActivity) : Function1<SubscriptionResult, Unit> {

    override fun invoke(result: SubscriptionResult) {
        when (result) {
            is SubscriptionSuccess -> {
                val info = result.info
                // Batch unlock is offered only when navMode isn't -1 and the info type isn't 4;
                // either one of these hides it.
                val showBatch = activity.navMode != -1 && info.type != 4
                val bookId = activity.bookId
                val chapterId = info.id
                val dialog = SubscribeDialog().apply {
                    arguments = bundleOf("showBatch" to showBatch, "bookId" to bookId, "chapterId" to chapterId)
                    subscribeInfo = info
                    // The dialog gets the activity and this info together through
                    // ReaderChapterHolder.
                    readerHost = ReaderChapterHolder(activity, info)
                }
                dialog.show(activity.supportFragmentManager, "SubscribeDialog")
            }
            is SubscriptionError -> {
                // The error page appears only while isReady is false, but loading is hidden on
                // every error.
                if (!activity.isReady) activity.mStateHelper.showError()
                activity.setLoadingVisible(false)
                val msg = ErrorMessages.getMessage(activity, result.message, result.code)
                ToastUtils.show(activity, msg)
            }
        }
    }
}
