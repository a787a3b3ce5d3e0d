/*
 * Holds the book repository used for reward requests and two replaying subjects. rewardSubject is
 * observed by RewardDialog; dismissSubject receives errors from reward().
 */
package com.dalnetec.ts.app.ui.reader.dialog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject

class RewardViewModel(
  bookRepo: BookRepository, userRepo: UserDataRepository
) : DisposableContainer(1) {

  val bookRepo = bookRepo

  /**
   * As a BehaviorSubject, it hands its last value to each new subscriber.
   */
  val rewardSubject: BehaviorSubject<Any> = BehaviorSubject.create()
  val dismissSubject: BehaviorSubject<Any> = BehaviorSubject.create()

}
