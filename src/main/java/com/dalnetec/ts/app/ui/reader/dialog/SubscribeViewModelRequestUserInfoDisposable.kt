/*
 * A function object that passes each UserInfo into userInfoSubject, where later subscribers still
 * receive the latest value.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import app.model.UserInfo

internal class SubscribeViewModelRequestUserInfoDisposable(
  private val viewModel: SubscribeViewModel
) : (UserInfo) -> Unit {

  override fun invoke(info: UserInfo) = viewModel.userInfoSubject.onNext(info)
}
