/*
 * Runs the change-email flow: it forwards each user from the user repository to codeSentSubject,
 * asks the auth repository to send a code and then to set the new address with it, and reports
 * results through its subject fields and stateLiveData. A per-address timer limits how often a
 * code may be requested: after a send, resultSubject gets 60, and it gets 0 when the timer fires.
 * stateLiveData starts at INPUT_EMAIL and moves to VERIFY_CODE only when a first request hits a
 * running timer. onCleared stops the timer and every subscription in disposables.
 */
package com.dalnetec.ts.app.ui.account.email.changeemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.account.email.EmailState
import com.elritix.data.AuthRepository
import com.elritix.data.UserDataRepository
import app.model.UserInfo
import com.elritix.common.exception.ResolvedErrorException
import errors.toErrorInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.util.concurrent.TimeUnit

class ChangeEmailViewModel(
    userRepository: UserDataRepository,
    authRepository: AuthRepository
) : ViewModel() {

    val userRepository: UserDataRepository = userRepository

    private val authRepository: AuthRepository = authRepository

    val disposables = CompositeDisposable()

    val codeSentSubject = f0_2.m<UserInfo>("create(...)")

    val errorSubject = f0_2.m<Boolean>("create(...)")

    val toastSubject = f0_2.n<ResolvedErrorException>("create(...)")

    val loadingSubject = f0_2.m<Boolean>("create(...)")

    val stateLiveData = MutableLiveData<EmailState>()

    /**
     * The address the current or last timer belongs to; empty until the first send.
     */
    private var lastEmail = ""

    /**
     * Kept outside disposables so checkTimerFor can query or cancel it on its own.
     */
    private var timerSubscription: LambdaSubscriber<*>? = null

    // seconds left before a code may be asked again (0: it may)
    val resultSubject = f0_2.n<Long>("create(...)")

    init {
        // Every user the repository emits is forwarded until onCleared disposes this subscription.
        disposables.add(
            FlowableDoOnEach(
                userRepository.rxUser(),
                { user -> codeSentSubject.onNext(user) },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ).subscribe()
        )

        stateLiveData.value = EmailState.INPUT_EMAIL
    }

    override fun onCleared() {
        timerSubscription?.dispose()
        disposables.dispose()
    }

    /*
     * Checks whether a new timer may be started for the email.
     * Another email cancels the running timer; for the same email the result
     * is whether the timer has ended (null when none was started).
     */
    fun checkTimerFor(email: String): Boolean? {
        return if (email == lastEmail) {
            timerSubscription?.isDisposed
        } else {
            timerSubscription?.dispose()
            true
        }
    }

    fun sendChangeEmailCode(email: String, type: String, resend: Boolean) {
        // A null or true result lets the send proceed; false means the same address is still
        // counting down.
        if (checkTimerFor(email) != false) {
            if (checkTimerFor(email) != false) {
                lastEmail = email
                // When the timer fires it disposes itself, so a later check for the same address
                // returns true, and it emits 0.
                timerSubscription = FlowableDoOnEach(
                    io.reactivex.Flowable.timer(61, TimeUnit.SECONDS),
                    { timerSubscription?.dispose(); resultSubject.onNext(0L) },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
                ).subscribe() as LambdaSubscriber<*>
                // Announces the 60-second wait as soon as the timer starts.
                resultSubject.onNext(60L)
            }
            // The request runs on the io scheduler; success emits the resend flag on errorSubject,
            // failure emits the resolved error on toastSubject, and onErrorComplete stops the
            // failure from reaching subscribe.
            disposables.add(
                SingleDoOnError(
                    SingleDoOnSuccess(
                        authRepository.sendNoLoginCode(email, type),
                        { _: Any -> errorSubject.onNext(resend) },
                    ),
                    { error: Throwable -> toastSubject.onNext(error.toErrorInfo()) },
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
            )
        } else {
            // While the timer blocks a new code, a first request only moves the state to
            // VERIFY_CODE and a resend changes nothing.
            if (!resend) {
                this.stateLiveData.value = EmailState.VERIFY_CODE
            }
        }
    }

    /** Sets the new address with the code it received: success on loadingSubject, a failure on toastSubject. */
    fun changeEmail(email: String, code: String, type: String) {
        // Runs on the io scheduler and is held in disposables, so onCleared cancels a request
        // still pending.
        disposables.add(
            authRepository.setEmailCode(email, code, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ loadingSubject.onNext(true) }, { toastSubject.onNext(it.toErrorInfo()) })
        )
    }
}
