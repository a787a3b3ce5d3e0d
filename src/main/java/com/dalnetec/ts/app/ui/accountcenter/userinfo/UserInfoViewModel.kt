package com.dalnetec.ts.app.ui.accountcenter.userinfo

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.UserInfo
import java.io.File

class UserInfoViewModel(repository: UserDataRepository) : DisposableContainer(1) {

    val repository: UserDataRepository = repository
    /**
     * The Behavior subjects replay their latest value to new subscribers. The Publish subjects
     * deliver only events emitted after subscribing.
     */
    val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()
    var userInfoLoaded: Boolean = false
    val errorSubject: PublishSubject<String> = PublishSubject.create()
    val completeSubject: PublishSubject<Any> = PublishSubject.create()
    val avatarFileSubject: BehaviorSubject<File> = BehaviorSubject.create()

    val historySubject: BehaviorSubject<List<UserInfo>> = BehaviorSubject.create()
}
