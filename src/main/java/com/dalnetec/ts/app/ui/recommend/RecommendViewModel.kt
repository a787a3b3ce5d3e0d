package com.dalnetec.ts.app.ui.recommend

import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.StoreDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2

/**
 * Starts a new subscription on every call; each channel list result or error is forwarded to
 * channelSubject.
 */
class RecommendViewModel(
    repository: UserDataRepository
) : DisposableContainer() {

    private val channelRepository = StoreDataRepository(AppStores.coreStore)

    private val channelSubject: c_2<Any> = c_2.create()

    fun fetchDiscoverChannel() {
        add(
            channelRepository.getChannelList(false)
                .doOnNext { channelSubject.onNext(it) }
                .doOnError { channelSubject.onError(it) }
                .subscribe()
        )
    }
}
