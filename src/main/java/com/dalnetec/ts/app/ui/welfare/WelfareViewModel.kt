/*
 * Holds the welfare page's state as behavior subjects that the page observes, each one fed by
 * repository requests. Construction starts the user stream into infoSubject, an optional user-info
 * fetch and the recommendation into benefitSubject. requestPageData, requestBenefits and
 * requestSignList are called later, and each pushes into its own subject. Each subscription made
 * here is handed to addDisposable, so they share one lifetime with the container.
 */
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
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import app.model.Message2
import app.model.Recommend
import app.model.SignBenefits
import app.model.UserInfo
import app.model.WelfareSign
import com.elritix.domain.model.DialogRecommend
import resource.ComponentResource

class WelfareViewModel(repository: BenefitsDataRepository, recommendRepo: RecommendDataRepository, userRepository: UserDataRepository):DisposableContainer(1) {

    val repository: BenefitsDataRepository = repository
    val userRepository: UserDataRepository = userRepository

    init {
        // Created but never stored
        BehaviorSubject.create<Any?>()
    }

    val loadingSubject = BehaviorSubject.create<WelfareSign>()
    val infoSubject: BehaviorSubject<UserInfo> = f0_2.m("create(...)")
    val signSubject: BehaviorSubject<ComponentResource<*>> = f0_2.m("create(...)")
    val benefitSubject: BehaviorSubject<Recommend> = f0_2.m("create(...)")
    val pageSubject: BehaviorSubject<ComponentResource<SignBenefits>> = f0_2.m("create(...)")
    val errorSubject: BehaviorSubject<Any?> = f0_2.m("create(...)")

    /**
     * Runs after the subjects above exist, because Kotlin initializes in declaration order.
     * rulesSubject, declared further down, is not yet set inside this block.
     */
    init {
        // Each UserInfo the repository's stream emits is pushed into infoSubject for as long as
        // the subscription is held.
        val user = userRepository.rxUser()
        val onUser = WelfareConsumer(4) { info -> infoSubject.onNext(info as UserInfo) }
        addDisposable(
            FlowableDoOnEach(user, onUser, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())
        // The user-info fetch runs only when the core count is positive, and its result is not
        // consumed here.
        if (AppStores.getCoreCount() > 0){
            addDisposable(userRepository.getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe())
        }
        // Recommendations arrive on the main thread and are stored in benefitSubject, which
        // WelfareItemListener reads to resolve a tapped position.
        val recommend = recommendRepo.getRecommend(null, null).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val onRecommend = WelfareConsumer(5) { books -> benefitSubject.onNext(books as Recommend) }
        addDisposable(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(recommend, onRecommend).subscribe()
        )
    }

    /** Runs a request whose outcome the page does not show; it is cancelled with the rest. */
    fun subscribeTo(request: io.reactivex.Single<*>) {
        // Both consumers are empty, so results are dropped and errors are consumed rather than
        // reaching RxJava's global error handler.
        addDisposable(request.subscribe({}, {}))
    }

    fun requestPageData(){
        val dataRepository = repository as BenefitsDataRepository
        // zip waits for both the sign list and the new benefits list and passes them to
        // SignBenefitsCombiner. If either fails, the whole zip fails.
        val zipped = io.reactivex.Single.zip(dataRepository.listSign(), dataRepository.listBenefitsNew(), SignBenefitsCombiner()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val errorMapper = SwitchCallback(15)
        // The error mapper turns that failure into a value, so pageSubject receives an emission on
        // success and on failure.
        val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(zipped, errorMapper, null)
        val onPage = WelfareConsumer(6) { page -> pageSubject.onNext(page as ComponentResource<SignBenefits>) }
        addDisposable(
            io.reactivex.internal.operators.single.SingleDoOnSuccess(withFallback, onPage).subscribe()
        )
    }

    fun requestBenefits(benefitId: String) {
        // Throws NumberFormatException before any request when benefitId is not a decimal integer.
        // For example, "12" becomes 12 but "12a" throws.
        val parseInt = benefitId.toInt()
        val result = (repository as BenefitsDataRepository).requestBenefits(parseInt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val mapper = FunctionAdapter(20) { value: Message2 -> ReactiveUtils.wrap(value) }
        val mapped = io.reactivex.internal.operators.single.SingleMap(result, mapper)
        val errorMapper = SwitchCallback(16)
        val single: Single<Any?> = io.reactivex.internal.operators.single.SingleOnErrorReturn(mapped, errorMapper, null)
        // Both a success and a mapped failure reach signSubject. onError runs only if the error
        // mapper itself throws.
        val onSuccess = WelfareConsumer(9) { state -> signSubject.onNext(state as ComponentResource<*>) }
        val onError = WelfareConsumer(10) { }
        val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
        single.subscribe(observer)
        addDisposable(observer)
    }

    /** The page's names for the sign list (loadingSubject) and the user (infoSubject). */
    val adsSubject: BehaviorSubject<WelfareSign> get() = loadingSubject
    val userSubject: BehaviorSubject<UserInfo> get() = infoSubject

    /** The check-in result (the dialog's recommendation), shown in the sign-success dialog. */
    val rulesSubject: BehaviorSubject<ComponentResource<DialogRecommend>> = f0_2.m("create(...)")

    /** Reloads the sign-in days after a check-in, into loadingSubject. */
    fun requestSignList() {
        // Each fresh sign list replaces the last one in loadingSubject, which the page also reads
        // as adsSubject.
        val onSign = WelfareConsumer(7) { sign -> loadingSubject.onNext(sign as WelfareSign) }
        addDisposable(io.reactivex.internal.operators.single.SingleDoOnSuccess(repository.listSign().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), onSign).subscribe())
    }

}
