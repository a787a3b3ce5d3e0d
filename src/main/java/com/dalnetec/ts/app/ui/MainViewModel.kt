/*
 * Runs the home screen's three requests. Each one subscribes to a repository stream, passes
 * results to a handler object built with this view model, and keeps the subscription in one
 * CompositeDisposable. The screen reads results from the three subjects. These are
 * PublishSubjects, which keep no value, so the screen has to subscribe before it calls a request.
 */
package com.dalnetec.ts.app.ui

import androidx.lifecycle.ViewModel
import app.model.UserBadge
import app.model.UserInfo
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource

/** The home screen's state: the app update on offer, and the signed-in user's info and badges. */
class MainViewModel : ViewModel() {
    val repository = AppStores.provideSystemRepository()
    val benefitsRepository = AppStores.providedConsumePointRepository()
    private val userRepository = AppStores.provideSyncRepository()

    /**
     * Only observers that are subscribed at the moment of emission receive a value, and later
     * subscribers get nothing.
     */
    val updateSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()
    val badgeSubject: PublishSubject<UserBadge> = PublishSubject.create()
    val userInfoSubject: PublishSubject<UserInfo> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    fun requestUpdate() {
        // The result is mapped and then moved to the main thread before the handler sees it. The
        // empty error lambda swallows any failure, so the subjects get no value in that case.
        disposables.add(
            repository.checkUpdate().map(MainViewModelRequestUpdateDisposable1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MainViewModelRequestUpdateDisposable3(this)) { }
        )
    }

    fun requestUserInfo() {
        // There is no observeOn here, so the handler runs on whatever thread the repository stream
        // emits on.
        disposables.add(userRepository.getUserInfo().subscribe(MainViewModelRequestUserInfo1(this)) { })
    }

    fun requestUserBadge() {
        disposables.add(userRepository.getUserBadge().subscribe(MainViewModelRequestUserBadge1(this)) { })
    }

    override fun onCleared() {
        // Disposes every request still running, so nothing is delivered once the view model is
        // gone.
        disposables.clear()
    }
}
