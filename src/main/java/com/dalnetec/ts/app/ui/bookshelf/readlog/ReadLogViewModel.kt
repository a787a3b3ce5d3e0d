/*
 * Loads the reading history for the read-log screen into readLogSubject, delivering each list on
 * the Android main thread and only printing errors. requestUserInfo loads immediately. When
 * AppStores.hasCoreData() is false, it also reloads whenever user updates from
 * userRepository.rxUser() settle.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog

import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.subjects.BehaviorSubject
import app.model.BookAndExtension
import java.util.concurrent.TimeUnit

class ReadLogViewModel(
        repository: BookRepository,
        userRepository: UserDataRepository
) : DisposableContainer(0) {

    @JvmField val repository = repository

    val userRepository = userRepository

    val readLogSubject: BehaviorSubject<List<BookAndExtension>> = BehaviorSubject.create()

    fun requestUserInfo() {
        requestReadLogList()
        // debounce waits for 500 ms of quiet on the computation scheduler: three user emissions
        // 100 ms apart cause one reload, 500 ms after the last. Every reload adds another
        // subscription to the container.
        if (!AppStores.hasCoreData()) {
            // Reload the read log once the user info arrives
            val disposable = FlowableDoOnEach(
                    userRepository.rxUser().debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation()),
                    { requestReadLogList() },
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
            addDisposable(disposable)
        }
    }

    fun requestReadLogList() {
        // readLogSubject keeps only the newest list for subscribers that arrive later.
        addDisposable(repository.getBookHistorys()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { readLogSubject.onNext(it) },
                        Throwable::printStackTrace
                )
        )
    }
}
