/*
 * Handles a book-subscription result. The list-end state reports success for the activity's
 * current chapterId. An error hides loading and toasts a message built from its text and code.
 * Other states do nothing.
 */
package group.deny.app.reader

import app.billing.ToastUtils
import errors.ErrorMessages
import domain.ComponentResource
import domain.ErrorState
import domain.FeedListEnd

/**
 * 处理订阅书籍的返回结果
 */
class SubscribeBookResultHandler(private val activity: ReaderActivity) : Function1<ComponentResource, Unit> {
    override fun invoke(resource: ComponentResource) {
        when (val compState = resource.state) {
            FeedListEnd -> activity.onSubscribeSuccess(activity.chapterId)
            is ErrorState -> {
                activity.setLoadingVisible(false)
                ToastUtils.show(activity, ErrorMessages.getMessage(activity, compState.message, compState.code))
            }
        }
    }
}
