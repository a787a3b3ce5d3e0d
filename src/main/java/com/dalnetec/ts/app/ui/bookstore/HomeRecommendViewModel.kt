package com.dalnetec.ts.app.ui.bookstore

import com.dalnetec.ts.app.ui.BaseViewModel
import com.evbetor.app.injection.RepositoryProvider as Injection
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import domain.BenefitsRepository
import domain.StoreRepository
import io.reactivex.Flowable
import io.reactivex.functions.Function4

/**
 * Loads the bookstore home data by combining navigation, banners, the store page and benefits into
 * one value.
 */
class HomeRecommendViewModel(
    storeRepository: StoreDataRepository,
    recommendRepository: RecommendDataRepository,
    benefitsRepository: BenefitsDataRepository
) : BaseViewModel() {

    val storeRepository: StoreRepository = storeRepository
    val benefitsRepository: BenefitsRepository = benefitsRepository

    init {
        Injection.provideSyncRepository()
    }

    val homeDataSubject = io.reactivex.subjects.c_2<Any>()
    val refreshSubject = io.reactivex.subjects.f_2<Any>()

    init {
        // created but not kept
        io.reactivex.subjects.f_2<Any>()
    }

    fun requestHomeData(force: Boolean) {
        // Nothing is emitted until all four sources have emitted once. After that, each new value
        // re-emits with the latest of the others. Benefits reach refreshSubject as they arrive,
        // even before the combined value exists.
        val disposable = Flowable.combineLatest(
            storeRepository.getStoreNavigation(null, false, 0),
            storeRepository.getRecommendBanners(force),
            storeRepository.getStorePage(null, force, 0),
            benefitsRepository.getBenefits(21).doOnNext { refreshSubject.onNext(it) },
            Function4 { navigation: Any, banners: Any, page: Any, benefits: Any ->
                Pair(Triple(navigation, banners, page), benefits)
            }
        )
            .map<Any> { it }
            .doOnNext { homeDataSubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }
}
