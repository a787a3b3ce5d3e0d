/*
 * Holds the nickname screen's state as Rx subjects. requestUser copies the repository's user
 * stream into userSubject. observerUpdateNick turns each string pushed into nickSubject into a
 * repository update and publishes the outcome on resultSubject. Both subscriptions are handed to
 * add from DisposableContainer.
 */
package com.dalnetec.ts.app.ui.accountcenter.nickname

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import domain.ComponentResource
import errors.toErrorInfo
import group.deny.app.reader.ComponentResourceFactory
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.UserInfo

class NickViewModel(repository: UserDataRepository) : DisposableContainer() {

    private val repository: UserDataRepository = repository

    /**
     * A BehaviorSubject keeps the latest user, so a late subscriber receives it immediately.
     */
    val userSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()

    /**
     * A PublishSubject drops values sent while nothing is subscribed, so observerUpdateNick must
     * run before any submission.
     */
    val nickSubject: PublishSubject<String> = PublishSubject.create()

    val resultSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    fun requestUser() {
        // The empty error handler swallows rxUser failures, which leaves userSubject without a
        // value.
        val disposable = repository.rxUser()
            .doOnNext { userSubject.onNext(it) }
            .subscribe({ }, { })
        add(disposable)
    }

    fun observerUpdateNick() {
        // flatMapCompletable does not wait for one update to finish before starting the next. Two
        // quick submissions can therefore both be in flight, and their results arrive in
        // completion order.
        val disposable = nickSubject.flatMapCompletable { nick: String ->
            repository.updateNick(nick)
                    .doOnComplete { resultSubject.onNext(ComponentResourceFactory.success()) }
                    .doOnError { e: Throwable ->
                        resultSubject.onNext(ComponentResourceFactory.error(
                                e.toErrorInfo().code,
                                e.toErrorInfo().desc))
                    }
                    // Failures are reported through resultSubject, so the nick stream keeps running.
                    .onErrorComplete()
        }.subscribe()
        add(disposable)
    }
}
