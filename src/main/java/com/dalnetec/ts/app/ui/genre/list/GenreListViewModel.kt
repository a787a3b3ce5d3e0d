/*
 * Loads pages of genre books from the repository on an IO thread and wraps each result as empty,
 * success or error. Each wrapped result is pushed to resultSubject on the main thread. The page
 * counter moves forward from each response's next value. setFilter resets the counter to 0 and
 * starts a fresh load with new word-count bounds.
 */
package com.dalnetec.ts.app.ui.genre.list

import androidx.work.impl.f0_2

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository

import io.reactivex.subjects.Subject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import app.model.Pagination
import app.model.SearchBook

import resource.ComponentResource

import group.deny.app.reader.ReactiveUtils

import analytics.AnalyticsHolder

class GenreListViewModel(
    private val repository: RecommendDataRepository,
    private val mClassId: String,
    private val mClassType: String,
    private val filterId: Int?,
) : DisposableContainer(1) {

    /**
     * Observers get every page result from this subject, because requestGenreList returns nothing
     * itself.
     */
    val resultSubject: Subject<ComponentResource<Pagination>> = f0_2.m("create(...)")

    private var maxWordCount: Int? = null
    private var minWordCount: Int? = null
    private var page = 0

    fun requestGenreList() {
        val disposable = repository.getGenreList(
            classType = mClassType,
            targetClassId = mClassId,
            page = page,
            sex = filterId,
            perPage = minWordCount,
            lastId = maxWordCount
        )
            .subscribeOn(Schedulers.io())
            //首页没有数据时返回空状态
            .map {
                // Only an empty first page whose next is -1 counts as empty. An empty later page
                // is still passed on as success.
                if (page == 0 && it.next == -1 && it.data.isEmpty()) {
                    ReactiveUtils.empty()
                } else {
                    ReactiveUtils.success(it)
                }
            }
            .onErrorReturn { ReactiveUtils.error(it) }
            // The result reaches the screen on the main thread, after onViewCreated has set it up.
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                resultSubject.onNext(it)
                // When the result carries no data, page stays as it is, so the next request
                // retries the same page.
                page = it.data?.next ?: page
            }
            .subscribe()
        addDisposable(disposable)
    }

    fun setFilter(min: String?, max: String?) {
        page = 0
        // The string "-1" means no bound and becomes null. For example, setFilter("100", "-1")
        // keeps a minimum of 100 and drops the maximum. A non-numeric string makes toInt throw
        // NumberFormatException.
        minWordCount = if (null != min && -1 != min.toInt()) min.toInt() else null
        maxWordCount = if (null != max && -1 != max.toInt()) max.toInt() else null
        requestGenreList()
        AnalyticsHolder.onFilterChanged()
    }
}
