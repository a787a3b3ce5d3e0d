package com.dalnetec.ts.app.ui.authorization

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.AuthRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import resource.ErrorState

/**
 * Each login result, success or failure, goes to loginSubject.
 */
class SocialLoginViewModel(private val repository: AuthRepository) : DisposableContainer() {

    /**
     * A PublishSubject does not replay, so a result emitted before anyone subscribes is lost.
     */
    val loginSubject = PublishSubject.create<ComponentResource<Pair<Boolean, String>>>()

    fun doFacebookLogin(token: String) {
        val disposable = repository.loginWithFacebook(0, token)
            .map { ReactiveUtils.toResource(it to "facebook") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun doGoogleLogin(token: String) {
        val disposable = repository.loginWithGoogle(0, token)
            .map { ReactiveUtils.toResource(it to "google") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }
}
