/*
 * Holds the account-binding screen's state in three subjects and drives them from
 * UserDataRepository calls. requestBindMessage and refreshBindAccounts load the bound accounts
 * into messageSubject, and only requestBindMessage sends a loading state first. doBindAccount and
 * unbindPlatform call the remote bind and unbind endpoints. Each emits loading, then an error or a
 * success state on bindStateSubject or unbindStateSubject. On success BindActionRunnable also
 * calls refreshBindAccounts, so a finished bind or unbind reloads the list.
 */
package com.dalnetec.ts.app.ui.account.bind

import androidx.work.impl.f0_2
import app.model.BindAccount
import com.dalnetec.ts.app.FunctionAdapter
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.common.transform.CompletableTransform
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.SnsModel
import group.deny.app.reader.ReactiveUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletablePeek
import resource.ComponentResource

class BindViewModel(internal val repository: UserDataRepository) : DisposableContainer(0) {

    val messageSubject = f0_2.m<ComponentResource<BindAccount>>("create(...)")

    val unbindStateSubject = f0_2.n<ComponentResource<*>>("create(...)")

    val bindStateSubject = f0_2.n<ComponentResource<*>>("create(...)")

    fun requestBindMessage() {

        // Loading goes out first, so the screen leaves an earlier error while the list loads.
        messageSubject.onNext(ReactiveUtils.loadingState())
        // Results move to the main thread before mapping, so the mapper and the onNext below both
        // run there. Through onErrorReturn, i_2(12) turns an error into a value, and that value
        // reaches messageSubject the same way a success does.
        val accounts = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleOnErrorReturn(
                io.reactivex.internal.operators.single.SingleMap(
                    repository.bindAccount().observeOn(AndroidSchedulers.mainThread()),
                    FunctionAdapter(0) { list: Any? -> RequestBindMessageMapper(list as BindAccount) },
                ),
                androidx.core.view.i_2(12),
                null
            ),
            FunctionAdapter(6) { list: Any? -> messageSubject.onNext(list as ComponentResource<BindAccount>) },
        )
        // The pipeline starts only at this subscribe; the subscription is kept through
        // addDisposable.
        addDisposable(accounts.subscribe())
    }

    fun doBindAccount(token: String, platform: String) {

        bindStateSubject.onNext(ReactiveUtils.loadingState())

        val params = mutableMapOf<String, String>()
        params["sns_platform"] = platform
        // The token's key depends on the platform: doBindAccount("abc", "google") sends
        // {sns_platform=google, code=abc}, while any other platform sends the token under
        // access_token.
        if (platform == "google") {
            params["code"] = token
        } else {
            params["access_token"] = token
        }

        // Reports a failure, or on completion marks success and refreshes the accounts
        val bindAccount = CompletablePeek(
            CompletablePeek(
                CompletableTransform.compose(
                    repository.store.remote.api.bindSnsAccount(params).ignoreElement()
                ),
                Functions.emptyConsumer(), FunctionAdapter(8) { error: Any? ->
                    bindStateSubject.onNext(ReactiveUtils.errorState(error as Throwable))
                },
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ),
            Functions.emptyConsumer(), Functions.emptyConsumer(),
            BindActionRunnable(this, 1), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        )
        // ignoreElement drops the response body, so only completion or error matters. The inner
        // peek handles errors and the outer peek handles completion, where BindActionRunnable with
        // id 1 reports to bindStateSubject.
        addDisposable(bindAccount.subscribe())
    }

    /**
     * Unlike requestBindMessage, this emits no loading state, so messageSubject gets only the
     * mapped result or the value i_2(13) makes from an error.
     */
    fun refreshBindAccounts() {

        val refreshBindAccounts = io.reactivex.internal.operators.single.SingleDoOnSuccess(
            io.reactivex.internal.operators.single.SingleOnErrorReturn(
                io.reactivex.internal.operators.single.SingleMap(
                    repository.bindAccount().observeOn(AndroidSchedulers.mainThread()),
                    FunctionAdapter(1) { list: Any? -> RefreshBindAccountsMapper(list as BindAccount) },
                ),
                androidx.core.view.i_2(13),
                null
            ),
            FunctionAdapter(10) { list: Any? -> messageSubject.onNext(list as ComponentResource<BindAccount>) },
        )
        addDisposable(refreshBindAccounts.subscribe())
    }

    fun unbindPlatform(platform: String) {

        unbindStateSubject.onNext(ReactiveUtils.loadingState())

        // The unbind request carries only the platform name, not a token.
        val model = SnsModel(platform)
        // Reports a failure, or on completion marks success and refreshes the accounts
        val unbindAccount = CompletablePeek(
            CompletablePeek(
                CompletableTransform.compose(
                    repository.store.remote.api.unbindSnsAccount(model).ignoreElement()
                ),
                Functions.emptyConsumer(), FunctionAdapter(11) { error: Any? ->
                    unbindStateSubject.onNext(ReactiveUtils.errorState(error as Throwable))
                },
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ),
            Functions.emptyConsumer(), Functions.emptyConsumer(),
            BindActionRunnable(this, 3), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        )
        // Id 3 lies outside BindActionRunnable's bind ids, so completion reports success on
        // unbindStateSubject before refreshing.
        addDisposable(unbindAccount.subscribe())
    }
}
