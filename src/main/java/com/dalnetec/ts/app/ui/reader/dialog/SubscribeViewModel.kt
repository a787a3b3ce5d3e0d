/*
 * Holds the user and book repositories, two amount bounds and two subjects. userInfoSubject
 * replays the latest user info to late subscribers. subscribeInfoSubject delivers only to current
 * subscribers, so info emitted before anyone subscribes is lost.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.ChapterSubscribeInfo
import app.model.UserInfo

class SubscribeViewModel(
  userRepo: UserDataRepository,
  bookRepository: BookRepository,
  val amountLow: Int, val amountHigh: Int
) : DisposableContainer(1) {

  val userRepo = userRepo

  val bookRepository = bookRepository

  val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()

  val subscribeInfoSubject: PublishSubject<ChapterSubscribeInfo> = PublishSubject.create()

}
