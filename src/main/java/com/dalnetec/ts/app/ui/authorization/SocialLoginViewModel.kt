/*
 * Runs each social login against the repository off the main thread and publishes the outcome on
 * loginSubject as a resource pairing the new-user flag with a provider name. Every method follows
 * the same chain. It converts errors into an ErrorState resource with code -1, so the stream never
 * terminates with an error, and it registers its subscription with the container for later
 * disposal. Because loginSubject is a PublishSubject, observers receive only results emitted after
 * they subscribe.
 */
package com.dalnetec.ts.app.ui.authorization

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.AuthRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import resource.ErrorState

class SocialLoginViewModel(private val repository: AuthRepository) : DisposableContainer() {

    val loginSubject = PublishSubject.create<ComponentResource<Pair<Boolean, String>>>()

    fun loginWithFacebook(token: String) {
        val disposable = repository.loginWithFacebook(0, token)
            .map { ReactiveUtils.toResource((it == true) to "facebook") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun loginWithGoogle(token: String) {
        val disposable = repository.loginWithGoogle(0, token)
            .map { ReactiveUtils.toResource((it == true) to "google") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun doWeChatLogin(code: String) {
        val disposable = repository.loginWithWechat(0, code)
            .map { ReactiveUtils.toResource((it == true) to "wechat") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun doLineLogin(token: String) {
        val disposable = repository.loginWithLine(1, 0, token)
            .map { ReactiveUtils.toResource((it == true) to "line") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }

    fun doTwitterLogin(accessToken: String, userId: String, screenName: String, secretToken: String) {
        // The repository takes the secret token second, ahead of userId and screenName, unlike
        // this method's parameter order.
        val disposable = repository.loginWithTwitter(accessToken, secretToken, userId, screenName)
            .map { ReactiveUtils.toResource((it == true) to "twitter") }
            .onErrorReturn { error -> ComponentResource(ErrorState(-1, error.message), null) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { loginSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }
}
