/*
 * Passes each message it receives on to the view model's feedSubject for observers.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit

import app.model.Message2

internal class PostFeedSubscriber(private val viewModel: SubmitFeedBackViewModel) :
    (Message2) -> Unit {
    override fun invoke(message: Message2) {
        viewModel.feedSubject.onNext(message)
    }
}
