package com.dalnetec.ts.app.ui.reader.dialog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import app.model.ChapterSubscribeInfo
import app.model.UserInfo

class SubscribeViewModel(
  userRepo: UserDataRepository,
  bookRepository: BookRepository,
  val amountLow: Int, val amountHigh: Int
) : DisposableContainer(1) {

  /**
   * Both repositories are exposed as their contract types, so callers that need the concrete class
   * must cast.
   */
  val userRepo = userRepo

  val bookRepository = bookRepository

  /**
   * SubscribeViewModelRequestUserInfoDisposable fills this subject, and its sibling class fills
   * subscribeInfoSubject.
   */
  val userInfoSubject: c_2<UserInfo> = c_2.create()

  val subscribeInfoSubject: f_2<ChapterSubscribeInfo> = f_2.create()

}
