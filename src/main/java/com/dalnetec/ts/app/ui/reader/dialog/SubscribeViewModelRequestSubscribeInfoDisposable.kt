/*
 * A function object that feeds each ChapterSubscribeInfo it receives into the view model's
 * subscribeInfoSubject, which has no replay.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import app.model.ChapterSubscribeInfo

internal class SubscribeViewModelRequestSubscribeInfoDisposable(
  private val viewModel: SubscribeViewModel
) : (ChapterSubscribeInfo) -> Unit {

  override fun invoke(info: ChapterSubscribeInfo) = viewModel.subscribeInfoSubject.onNext(info)
}
