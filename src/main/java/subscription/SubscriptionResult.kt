package subscription

import app.model.ChapterSubscribeInfo

/**
 * The answer to a chapter's subscription info request: the info to show in the subscribe dialog,
 * or the error code and message of a failed request.
 */
sealed class SubscriptionResult

class SubscriptionSuccess(val info: ChapterSubscribeInfo) : SubscriptionResult()

class SubscriptionError(val code: Int, val message: String?) : SubscriptionResult()

typealias SubscribeInfoSuccess = SubscriptionSuccess
typealias SubscribeInfoError = SubscriptionError
