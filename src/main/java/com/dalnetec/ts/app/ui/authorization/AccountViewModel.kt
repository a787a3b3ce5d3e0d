/*
 * View model exposing loginSubject, a BehaviorSubject of untyped values that replays its latest
 * item to each new subscriber.
 */
package com.dalnetec.ts.app.ui.authorization

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject

class AccountViewModel(private val repo: UserDataRepository) : DisposableContainer() {

    val loginSubject = BehaviorSubject.create<Any>()
}
