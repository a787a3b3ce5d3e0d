/*
 * Loads one page of book search results for a genre and publishes each outcome on resultSubject.
 * The query is picked by listType: "free", "done" or "hot"; any other value does nothing. Each
 * query runs on the io scheduler and delivers on the Android main thread. A success is wrapped in
 * a ComponentResource with SuccessState and increments page, and a failure is turned into an error
 * resource by SwitchCallback. Each subscription is registered through addDisposable.
 */
package com.dalnetec.ts.app.ui.genre.list.search

import androidx.work.impl.f0_2

import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.exclusive.TaggedConsumer
import com.elritix.data.search.SearchRepository

import domain.ComponentResource
import domain.SuccessState
import app.model.Pagination

import group.deny.app.reader.ReactiveUtils

import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers


class GenreSearchListRequest(search: SearchRepository, type: String, genreId: Int?) : DisposableContainer(1) {
    /**
     * Counts successful loads, not the last pageIndex: it is incremented only in the success
     * mapping, so after pages 0 and 1 succeed it is 2, and a failed request leaves it unchanged.
     */
    var page = 0
    val repository = search
    val listType: String = type
    val genreId: Int? = genreId
    /**
     * Declared as a BehaviorSubject, so a subscriber that arrives late still receives the most
     * recent loading, success or error result.
     */
    val resultSubject: io.reactivex.subjects.BehaviorSubject<ComponentResource<Pagination>> = f0_2.m("create(...)")

    fun requestPage(pageIndex: Int) {
        when (listType) {
            "free" -> {
                // Loading is published only for the first page, so fetching later pages does not
                // switch the screen back to a loading state.
                if (pageIndex == 0) {
                    resultSubject.onNext(ReactiveUtils.loading())
                }
                // genreId may be null and is passed to the query as is.
                val books = (repository as SearchRepository).searchFreeBook(pageIndex, genreId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val results = SingleMap(books, FunctionAdapter(7) { list: Any ->
                    page++
                    ComponentResource(SuccessState, list)
                })
                // SwitchCallback(0) falls in the branch that returns ReactiveUtils.error(e), so a
                // failure reaches subscribers as an error resource rather than ending the stream
                // with onError.
                val recovered = SingleOnErrorReturn(results, SwitchCallback(0), null)
                addDisposable(e_2(recovered, TaggedConsumer(6) { resource: ComponentResource<Pagination> ->
                    resultSubject.onNext(resource)
                }, 2).i())
            }
            "done" -> {
                if (pageIndex == 0) {
                    resultSubject.onNext(ReactiveUtils.loading())
                }
                // Unlike the other two queries, this one takes two extra arguments, both passed as
                // null here.
                val books = (repository as SearchRepository).searchCompletingBook(pageIndex, genreId, null, null)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val results = SingleMap(books, FunctionAdapter(9) { list: Any ->
                    page++
                    ComponentResource(SuccessState, list)
                })
                val recovered = SingleOnErrorReturn(results, SwitchCallback(2), null)
                addDisposable(e_2(recovered, TaggedConsumer(8) { resource: ComponentResource<Pagination> ->
                    resultSubject.onNext(resource)
                }, 2).i())
            }
            "hot" -> {
                if (pageIndex == 0) {
                    resultSubject.onNext(ReactiveUtils.loading())
                }
                val books = (repository as SearchRepository).searchHotBook(pageIndex, genreId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val results = SingleMap(books, FunctionAdapter(8) { list: Any ->
                    page++
                    ComponentResource(SuccessState, list)
                })
                // SwitchCallback(1), like 0 and 2, maps the Throwable through ReactiveUtils.error.
                val recovered = SingleOnErrorReturn(results, SwitchCallback(1), null)
                addDisposable(e_2(recovered, TaggedConsumer(7) { resource: ComponentResource<Pagination> ->
                    resultSubject.onNext(resource)
                }, 2).i())
            }
        }
    }
}
