/*
 * Loads pages of the current and old premium logs and the user's info, and publishes each result
 * through a BehaviorSubject for the screen to observe. Repository calls run on the io scheduler
 * and deliver on the main thread. Each page is mapped to a ComponentResource, either an empty
 * state or the wrapped list, and an error is turned into a resource by the error-return function,
 * so the subjects receive a value rather than an error. List subscriptions live in their own
 * composite so that reset can cancel them without touching the user-info subscription held by the
 * container.
 */
package com.dalnetec.ts.app.ui.payment.premium

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.exclusive.TaggedConsumer
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback
import com.elritix.data.AccountDataRepository
import com.elritix.data.UserDataRepository
import group.deny.app.reader.ChapterReportHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import app.model.PremiumDetail
import app.model.UserInfo
import resource.ComponentResource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PremiumViewModel(
    userRepository: UserDataRepository,
    repository: AccountDataRepository
) : DisposableContainer(1) {
    private val userRepository: UserDataRepository = userRepository
    private val repository: AccountDataRepository = repository
    /**
     * Holds only list-page requests, kept apart from the container's disposables so reset can
     * cancel pending pages while the user stream stays subscribed.
     */
    private val pageDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    val premiumListSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<*>> = f0_2.m("create(...)")
    val oldPremiumListSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<*>> = f0_2.m("create(...)")
    /**
     * Becomes true only when a current-list page comes back non-empty; old-list pages never change
     * it.
     */
    var hasPremiumList = false
    val userInfoSubject: io.reactivex.subjects.BehaviorSubject<UserInfo> = f0_2.m("create(...)")

    fun requestUserInfo() {
        // Loading user info also restarts the current list from offset 0, so a retry refreshes
        // both.
        requestPremiumList(0)

        // Pushes every user the repository stream emits into userInfoSubject; the subscription
        // goes to the container, not pageDisposables, so reset leaves it running.
        FlowableDoOnEach(
            userRepository.rxUser(),
            TaggedConsumer(19) { user: Any? ->
                userInfoSubject.onNext(user as UserInfo)
            },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        )
            .subscribe()
            .apply { addDisposable(this) }
    }

    // An empty page becomes an empty state, otherwise the loaded items are wrapped.
    fun requestOldPremiumList(page: Int) {
        // Unlike requestPremiumList, a non-empty result here leaves hasPremiumList unchanged.
        pageDisposables.add(
            SingleDoOnSuccess(
                SingleOnErrorReturn(
                    SingleMap(
                        repository.listOldPremiumLog(page)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                        FunctionAdapter(11) { detail: List<PremiumDetail?> ->
                            if (detail.isEmpty()) ChapterReportHelper.empty()
                            else ChapterReportHelper.fromList(
                                detail
                            )
                        },
                    ),
                    SwitchCallback(4),
                    null,
                ),
                TaggedConsumer(20) { premiums: Any? ->
                    oldPremiumListSubject.onNext(
                        premiums as ComponentResource<*>
                    )
                },
            ).subscribe()
        )
    }

    /**
     * page is an item offset: with 20 items already shown, the load-more listener passes 20, and
     * the first load passes 0.
     */
    fun requestPremiumList(page: Int) {
        pageDisposables.add(
            SingleDoOnSuccess(
                SingleOnErrorReturn(
                    SingleMap(
                        repository.listPremiumLog(page)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                        FunctionAdapter(12) { detail: List<PremiumDetail?> ->
                            if (detail.isEmpty()) ChapterReportHelper.empty()
                            else {
                                // Set inside the mapping, so it is already true when the subject
                                // emits the non-empty resource.
                                hasPremiumList = true
                                ChapterReportHelper.fromList(detail)
                            }
                        },
                    ),
                    SwitchCallback(5),
                    null,
                ),
                TaggedConsumer(21) { premium: Any? ->
                    premiumListSubject.onNext(
                        premium as ComponentResource<*>
                    )
                },
            ).subscribe()
        )
    }

    /** Drops the list requests in flight and forgets that a list was loaded, before a reload. */
    fun reset() {
        // clear disposes the pending requests but keeps the composite usable for new ones, unlike
        // dispose.
        pageDisposables.clear()
        hasPremiumList = false
    }
}
