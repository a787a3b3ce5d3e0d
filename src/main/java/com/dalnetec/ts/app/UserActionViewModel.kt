package com.dalnetec.ts.app

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.useraction.UserActionDialogDataRepository
import io.reactivex.subjects.PublishSubject

/** ViewModel backed by the user action repository. */
class UserActionViewModel(
    val repository: UserActionDialogDataRepository
) : DisposableContainer(1) {

    /**
     * A PublishSubject replays nothing, so subscribers only see ids emitted after they subscribe.
     */
    val subject = PublishSubject.create<Int>()
}
