package com.dalnetec.ts.app.ui.splash

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import repository.UserRepositoryContract

/**
 * Holds the repository, exposed only through UserRepositoryContract.
 */
class SplashPresenter(userRepo: UserDataRepository): DisposableContainer(1) {

    val userRepository: UserRepositoryContract = userRepo
}
