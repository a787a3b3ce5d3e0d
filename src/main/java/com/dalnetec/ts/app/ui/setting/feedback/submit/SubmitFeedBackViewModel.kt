package com.dalnetec.ts.app.ui.setting.feedback.submit

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject
import app.model.Message2

class SubmitFeedBackViewModel(
    repository: UserDataRepository
) : DisposableContainer(1) {
    val repository: UserDataRepository = repository
    /**
     * A PublishSubject only delivers messages emitted after subscribing, so observers must
     * subscribe before a submit finishes.
     */
    val feedSubject: PublishSubject<Message2> = PublishSubject.create()
}
