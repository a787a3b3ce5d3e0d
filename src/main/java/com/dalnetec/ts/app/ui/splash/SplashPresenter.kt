package com.dalnetec.ts.app.ui.splash

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository

/** Holds the user repository for the splash screen. */
class SplashPresenter(userRepo: UserDataRepository): DisposableContainer(1) {

    val userRepository: UserDataRepository = userRepo
}
