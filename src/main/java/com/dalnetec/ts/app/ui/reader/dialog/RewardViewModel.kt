package com.dalnetec.ts.app.ui.reader.dialog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2
import repository.BookDataSource

class RewardViewModel(
  bookRepo: BookRepository, userRepo: UserDataRepository
) : DisposableContainer(1) {

  /**
   * Held as BookDataSource, so reward() has to cast it back to BookRepository.
   */
  val bookRepo: BookDataSource = bookRepo

  val rewardSubject: c_2<Any> = c_2.create()
  val dismissSubject: c_2<Any> = c_2.create()

}
