/*
 * Drives the email code flow. It mirrors the user stream into userInfoSubject, keeps the shown
 * page in state, and sends codes through the auth repository with a 60-second countdown per
 * address. Results go out on subjects the screen observes. sendBindEmailCode is the hub:
 * handleLoginClick and both click listeners call it, and canSendCode decides whether it sends or
 * just moves to code entry. bindEmail and emailCodeLogin share finishWithCode. All subscriptions
 * sit in disposables or timerDisposable and are dropped in onCleared.
 */
package com.dalnetec.ts.app.ui.account.email.bindemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnetec.ts.app.ui.account.email.EmailState
import com.elritix.data.AuthRepository
import com.elritix.data.UserDataRepository
import errors.toErrorInfo
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model.Message2
import app.model.UserInfo

class BindOrLoginEmailViewModel(private val userRepository: UserDataRepository,private val authRepository: AuthRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject, so an observer that subscribes late still gets the latest user.
     */
    val userInfoSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()

    /**
     * Carries the againType of the last successful send, so the screen can tell a first send from
     * a resend.
     */
    val sendAgainSubject = BehaviorSubject.create<Boolean>()

    val errorSubject = PublishSubject.create<Message2>()

    val loginSubject = BehaviorSubject.create<Boolean>()

    // 当前页面
    val state =
        MutableLiveData<EmailState>()

    /**
     * The address the current countdown belongs to. canSendCode compares new addresses against it.
     */
    private var sendEmail = ""

    private var timerDisposable: Disposable? = null

    val countdownSubject = PublishSubject.create<Long>()

    init {
        disposables.add(
            userRepository.rxUser()
                .doOnNext {
                    userInfoSubject.onNext(it)
                }
                .subscribe()
        )
        state.value = EmailState.INPUT_EMAIL
    }

    override fun onCleared() {
        timerDisposable?.dispose()
        disposables.dispose()
    }

    // null when the same address is used and no countdown has been started yet
    fun canSendCode(toEmail: String): Boolean? {
        // For the same address: no timer yet gives null, a running countdown gives false, and a
        // finished or disposed one gives true. A different address stops any running countdown and
        // gives true.
        return if (toEmail == sendEmail) {
            timerDisposable?.isDisposed
        } else {
            timerDisposable?.dispose()
            true
        }
    }

    fun sendBindEmailCode(toEmail: String, type: String, againType: Boolean) {
        // Only an explicit false blocks the send. Both null and true let it go ahead.
        if (canSendCode(toEmail) != false) {
            if (canSendCode(toEmail) != false) {
                sendEmail = toEmail
                // Counts 60 down to 0, one a second, on the main thread. Completing
                // marks the disposable disposed, which unblocks the same address.
                timerDisposable = Flowable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext {
                        // The index runs from 0 to 60, so 60 minus it emits 60, 59, and so on down
                        // to 0 at the sixtieth second.
                        countdownSubject.onNext(60.minus(it))
                    }
                    .subscribe()
            }
            val d =
                authRepository.sendNoLoginCode(toEmail, type)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        sendAgainSubject.onNext(againType)
                    }
                    .doOnError {
                        // On failure the countdown is zeroed and stopped, so the same address can
                        // be tried again at once.
                        countdownSubject.onNext(0L)
                        timerDisposable?.dispose()
                        val code = it.toErrorInfo().exCode

                        errorSubject.onNext(
                            Message2(
                                if (code in 400..499) {
                                    400
                                } else {
                                    it.toErrorInfo().code
                                },
                                it.toErrorInfo().desc
                            )
                        )
                    }
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
            disposables.add(
                d
            )
        } else if (!againType) {
            // A send blocked by a running countdown moves a first send to code entry. A blocked
            // resend leaves the page as it is.
            state.value =
                EmailState.VERIFY_CODE
        }
    }

    /** The send-code button: sends a code of codeType to the address typed (spaces trimmed). */
    fun handleLoginClick(email: String, codeType: String) {
        sendBindEmailCode(email.trim(), codeType, false)
    }

    /** Binds the address with the code it received; success is told on loginSubject. */
    fun bindEmail(email: String, code: String, type: String) {
        finishWithCode(authRepository.setEmailCode(email, code, type))
    }

    /** Signs in with the address and the code it received; success is told on loginSubject. */
    fun emailCodeLogin(email: String, code: String) {
        finishWithCode(authRepository.emailCodeLogin(0, email, code))
    }

    /** Runs a code check: success on loginSubject, a failure as its message on errorSubject. */
    private fun finishWithCode(request: io.reactivex.Single<Any>) {
        // The request runs on io and delivers results on the main thread. Errors keep their own
        // code here, unlike the send path, which folds 4xx codes to 400.
        disposables.add(
            request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                { loginSubject.onNext(true) },
                { errorSubject.onNext(Message2(it.toErrorInfo().code, it.toErrorInfo().desc)) }
            )
        )
    }
}
