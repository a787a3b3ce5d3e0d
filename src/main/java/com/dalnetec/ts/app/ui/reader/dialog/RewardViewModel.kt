package com.dalnetec.ts.app.ui.reader.dialog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2

class RewardViewModel(
  bookRepo: BookRepository, userRepo: UserDataRepository
) : DisposableContainer(1) {

  val bookRepo = bookRepo

  val rewardSubject: c_2<Any> = c_2.create()
  val dismissSubject: c_2<Any> = c_2.create()

}
