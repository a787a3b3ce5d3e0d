package com.dalnetec.ts.app.ui.recommend

import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.StoreDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject

/**
 * Starts a new subscription on every call; each channel list, or the home channel alone after a
 * failure, is forwarded to channelSubject.
 */
class RecommendViewModel(
    repository: UserDataRepository
) : DisposableContainer(0) {

    private val channelRepository = StoreDataRepository(AppStores.coreStore)

    val channelSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    fun fetchDiscoverChannel() {
        addDisposable(
            channelRepository.getChannelList(false)
                .subscribe(FetchChannelSuccess(this)::invoke, FetchChannelFailure(this)::invoke)
        )
    }
}
