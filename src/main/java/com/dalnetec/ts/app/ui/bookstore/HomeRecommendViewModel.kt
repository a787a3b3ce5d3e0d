package com.dalnetec.ts.app.ui.bookstore

import app.model.ActOperationList
import app.model.Banner2
import app.model.Book
import app.model.NavigationItem
import app.model.StoreRecommend
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.Flowable
import io.reactivex.functions.Function4
import resource.ComponentResource

/**
 * Loads the bookstore home data by combining navigation, banners, the store page and the act
 * operations into one page, and pages of "guess you like" books after it.
 */
class HomeRecommendViewModel(
    storeRepository: StoreDataRepository,
    recommendRepository: RecommendDataRepository,
    benefitsRepository: BenefitsDataRepository
) : DisposableContainer(0) {

    val storeRepository = storeRepository
    val recommendRepository = recommendRepository
    val benefitsRepository = benefitsRepository

    val homeDataSubject = io.reactivex.subjects.BehaviorSubject.create<ComponentResource<HomePage>>()
    val refreshSubject = io.reactivex.subjects.PublishSubject.create<ComponentResource<List<Book>>>()

    fun requestHomeData(force: Boolean) {
        homeDataSubject.onNext(ReactiveUtils.loading())
        // Nothing is emitted until all four sources have emitted once. After that, each new value
        // re-emits with the latest of the others.
        val disposable = Flowable.combineLatest(
            storeRepository.getStoreNavigation(force),
            storeRepository.getRecommendBanners(force),
            storeRepository.getStorePage(force),
            benefitsRepository.requestActOperation(21)
                .doOnNext { HomeRecommendViewModelRequestHomeDataDisposable1(this).invoke(it) },
            Function4 { navigation: List<NavigationItem>, banners: List<Banner2>,
                        page: List<StoreRecommend>, operations: ActOperationList ->
                HomePage(banners, navigation, page, operations)
            }
        )
            .map<ComponentResource<HomePage>> { ReactiveUtils.success(it) }
            .onErrorReturn(HomeRecommendViewModelRequestHomeDataDisposable3)
            .subscribe(HomeRecommendViewModelRequestHomeDataDisposable4(this))
        addDisposable(disposable)
    }

    /** The next page of "guess you like" books, starting after the offset books already shown. */
    fun requestMoreRecommends(offset: Int) {
        val disposable = storeRepository.getStoreMoreRecommend(offset, null, "", null)
            .map(HomeRecommendViewModelRequestMoreRecommendsRecommendRequest1)
            .onErrorReturn(HomeRecommendViewModelRequestHomeDataDisposable3)
            .subscribe(HomeRecommendViewModelRequestMoreRecommendsRecommendRequest3(this))
        addDisposable(disposable)
    }
}
