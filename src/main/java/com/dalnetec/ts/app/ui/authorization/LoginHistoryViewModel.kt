package com.dalnetec.ts.app.ui.authorization

import app.model.UserInfo
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject

/** The accounts signed in on this device, most recent first, for the login history dialog. */
class LoginHistoryViewModel(val repository: UserDataRepository) : DisposableContainer(1) {

    val loginSubject: PublishSubject<List<UserInfo>> = PublishSubject.create()
}
