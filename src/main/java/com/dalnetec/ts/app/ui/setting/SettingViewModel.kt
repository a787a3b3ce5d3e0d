package com.dalnetec.ts.app.ui.setting

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.SystemDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File

class SettingViewModel(repository: SystemDataRepository) : DisposableContainer(1) {

    @JvmField
    val repository: SystemDataRepository = repository

    /** The update check's state: loading, then its answer (SettingActionConsumer 3 starts it). */
    @JvmField
    val updateState: BehaviorSubject<resource.ComponentResource<*>> = BehaviorSubject.create()

    /**
     * errorSubject and clearResultSubject come from m, while cacheSizeSubject is constructed
     * directly.
     */
    val errorSubject: BehaviorSubject<Throwable> = f0_2.m("create(...)")

    init {
        io.reactivex.subjects.PublishSubject.create<Any>()
    }

    val cacheSizeSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    val clearResultSubject: BehaviorSubject<Boolean> = f0_2.m("create(...)")

    /** The book cache's and the image cache's sizes, formatted for the settings rows. */
    val bookCacheSize: BehaviorSubject<String> = f0_2.m("create(...)")
    val imageCacheSize: BehaviorSubject<String> = f0_2.m("create(...)")

    /** Measures the files under dir off the main thread; the formatted total goes to bookCacheSize. */
    fun requestBookCache(dir: File) {
        addDisposable(Single.fromCallable { sizeOf(dir) }.subscribeOn(Schedulers.io())
            .subscribe({ bookCacheSize.onNext(FileCacheSizeFormatter(it)) }, BookCacheErrorPrinter))
    }

    /** The same for the image cache; no folder (null) counts as empty. */
    fun requestImageCache(dir: File?) {
        addDisposable(Single.fromCallable { sizeOf(dir) }.subscribeOn(Schedulers.io())
            .subscribe({ imageCacheSize.onNext(ImageCacheSizeFormatter(it)) }, ImageCacheErrorPrinter))
    }

    private fun sizeOf(dir: File?): Long =
        dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
