/*
 * Turns each submitted reward code into a redemption request and publishes loading and outcome
 * states for the screen. attach must run before connectCode: codeSubject is a PublishSubject,
 * which drops codes sent while unsubscribed.
 */
package com.dalnetec.ts.app.ui.rewardcode

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.common.transform.CompletableTransform
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.d
import group.deny.app.reader.ReactiveUtils
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import rb.MessageMappers
import domain.ComponentResource

class RewardCodeViewModel(
    repo: BenefitsDataRepository
) : DisposableContainer() {

    private val repository: BenefitsDataRepository = repo

    private val resultSubject = PublishSubject.create<ComponentResource<*>>()
    private val codeSubject = PublishSubject.create<String>()

    /**
     * hide exposes only the Observable side, so callers cannot push states.
     */
    val resultData: Observable<ComponentResource<*>>
        get() = resultSubject.hide()

    fun connectCode(code: String) {
        this.codeSubject.onNext(code)
    }

    fun attach() {
        // Each attach call adds one more subscription, so calling it twice would send every code
        // twice.
        val disposable = codeSubject
            .doOnNext { resultSubject.onNext(ReactiveUtils.loading<Any>()) }
            .flatMapCompletable {
                val dataRepository = repository as BenefitsDataRepository
                val request = dataRepository.store.remote.api.redeemCode(it).ignoreElement()
                // On completion success is published as an error state with code 200 and an empty
                // message.
                CompletableTransform.compose(request)
                    .doOnComplete { resultSubject.onNext(ReactiveUtils.error(200, "")) }
                    .doOnError {
                        resultSubject.onNext(
                            ReactiveUtils.error(MessageMappers.fromThrowable(it).code, MessageMappers.fromThrowable(it).desc)
                        )
                    }
                    .d()
            }
            .subscribe()
        add(disposable)
    }
}
