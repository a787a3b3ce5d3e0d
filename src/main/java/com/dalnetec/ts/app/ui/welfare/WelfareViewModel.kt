package com.dalnetec.ts.app.ui.welfare

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.subjects.c_2
import kg.x_2

class WelfareViewModel(repository: BenefitsDataRepository, recommendRepo: RecommendDataRepository, userRepository: UserDataRepository):DisposableContainer(1) {

    val repository: BenefitsDataRepository = repository
    val userRepository: UserDataRepository = userRepository

    init {
        // Created but never stored
        c_2<Any?>()
    }

    val loadingSubject = c_2<Any?>()
    val infoSubject: c_2<Any?> = f0_2.m("create(...)")
    val signSubject: c_2<Any?> = f0_2.m("create(...)")
    val benefitSubject: c_2<Any?> = f0_2.m("create(...)")
    val pageSubject: c_2<Any?> = f0_2.m("create(...)")
    val errorSubject: c_2<Any?> = f0_2.m("create(...)")

    /**
     * Must stay below the subject properties: Kotlin runs initializers in declaration order, and a
     * synchronous emission would otherwise reach an unassigned subject.
     */
    init {
        val user = userRepository.rxUser()
        val onUser = WelfareConsumer(4) { info -> infoSubject.onNext(info) }
        addDisposable(
            p_2(user, onUser, io.reactivex.internal.functions.d_2.d, io.reactivex.internal.functions.d_2.c).f())
        // The rxUser subscription is always made; the user info refresh only runs when the count
        // is positive.
        if (AppStores.getCoreCount() > 0){
            addDisposable(userRepository.getUserInfo().i())
        }
        val recommend = recommendRepo.getRecommend(null, null)
        val onRecommend = WelfareConsumer(5) { books -> benefitSubject.onNext(books) }
        addDisposable(
            io.reactivex.internal.operators.single.e_2(recommend, onRecommend, 2).i()
        )
    }

    /**
     * Not called from init; each call adds another subscription to the container.
     */
    fun requestPageData(){
        val dataRepository = repository as BenefitsDataRepository
        // Emits only after both listSign and listBenefitsNew succeed; either failure fails the zip
        // before errorMapper sees it.
        val zipped = x_2.m(dataRepository.listSign(), dataRepository.listBenefitsNew(), SignBenefitsCombiner())
        val errorMapper = SwitchCallback(15)
        val withFallback = io.reactivex.internal.operators.completable.i_2(zipped, 1, errorMapper, null)
        val onPage = WelfareConsumer(6) { page -> pageSubject.onNext(page) }
        addDisposable(
            io.reactivex.internal.operators.single.e_2(withFallback, onPage, 2).i()
        )
    }

    fun requestBenefits(benefitId: String) {
        // Throws NumberFormatException for a non-numeric id before any request is made.
        val parseInt = benefitId.toInt()
        val result = (repository as BenefitsDataRepository).requestBenefits(parseInt)
        val mapper = FunctionAdapter(20) { value -> ReactiveUtils.wrap(value) }
        val mapped = io.reactivex.internal.operators.single.g_2(result, mapper, 2)
        val errorMapper = SwitchCallback(16)
        val single: x_2<Any?> = io.reactivex.internal.operators.completable.i_2(mapped, 1, errorMapper, null)
        val onSuccess = WelfareConsumer(9) { state -> signSubject.onNext(state) }
        val onError = WelfareConsumer(10) { }
        val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
        single.j(observer)
        addDisposable(observer)
    }

}
