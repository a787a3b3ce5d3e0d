/*
 * Moves user and balance data from the repositories into subjects that the account center screen
 * reads. The init block subscribes as soon as the object is built. Each user emitted by rxUser is
 * switched to the main thread and pushed into userInfoSubject. Each balance event that passes the
 * hasBalance check triggers updateUserBalance on an IO thread. Both subscriptions are handed to
 * addDisposable, and the other subjects are fed from outside by callbacks that call onNext on
 * them.
 */
package com.dalnetec.ts.app.ui.accountcenter

import androidx.work.impl.f0_2
import app.model.QuickAct
import app.model.UserBadge
import app.model.UserInfo
import com.dalnetec.ts.app.FunctionAdapter
import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.typed.TypedOperationData

class AccountCenterViewModel(repository: UserDataRepository,
                             benefitsRepository: BenefitsDataRepository) : DisposableContainer(1) {

    val repository: UserDataRepository = repository
    val benefitsRepository: BenefitsDataRepository = benefitsRepository
    /**
     * The BehaviorSubject fields replay their latest value to new subscribers. balanceSubject is a
     * PublishSubject, so it only passes on events sent after a subscriber joins.
     */
    val userInfoSubject: BehaviorSubject<UserInfo> = f0_2.m("create(...)")
    val balanceSubject: PublishSubject<Int> = f0_2.n("create(...)")
    val userBadgeSubject: BehaviorSubject<UserBadge> = f0_2.m("create(...)")
    val actOperationSubject: BehaviorSubject<TypedOperationData> = f0_2.m("create(...)")
    val quickActSubject: BehaviorSubject<QuickAct> = f0_2.m("create(...)")

    init {
        // 修改用户信息后, rxUser flowable管道会收到消息, userInfoSubject 订阅者可收到用户信息
        val userFlowable = repository.rxUser()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // the tab shows it: Room sends it from its own thread
        // The cast requires every rxUser item to be a UserInfo; any other type throws
        // ClassCastException here.
        val userInfoConsumer = ConsumerFunctionAdapter(7, { userInfo: Any? -> userInfoSubject.onNext(userInfo as UserInfo) })
        addDisposable(FlowableDoOnEach(userFlowable, userInfoConsumer,
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())
        // 收到 balanceSubject 消息后, 根据是否充值更新用户的代币信息
        val balanceCheck = ObservableFilter(balanceSubject, FunctionAdapter(4, { _: Any? -> hasBalance() }))
            .observeOn(io.reactivex.schedulers.Schedulers.io()) // the balance is written to Room, off the main thread
        addDisposable(io.reactivex.internal.operators.observable.p_2(balanceCheck,
                FunctionAdapter(5, { _: Any? -> (this.repository as UserDataRepository).updateUserBalance() })).e())
    }

    /**
     * 用户是否充值
     */
    fun hasBalance() = AppStores.getCoreCount() > 0
}
