package com.dalnetec.ts.app.ui.exclusive

import androidx.lifecycle.ViewModel
import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.bookstore.ConsumerAdapter
import com.elritix.data.StoreDataRepository
import errors.ErrorResources
import group.deny.app.reader.ReactiveUtils
import io.reactivex.internal.operators.flowable.l0_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import resource.ComponentResource

/**
 * channelId is fixed for the view model's life and scopes every home-data request.
 */
class ExclusiveViewModel(storeRepository: StoreDataRepository, val channelId: String) : ViewModel() {
    private val repository = storeRepository
    private val disposables = io.reactivex.disposables.a()

    val homeDataSubject: c_2<ComponentResource> =
        f0_2.m("create(...)")
    val recommendSubject: f_2<ComponentResource> = f0_2.n("create(...)")

    init {
        // Loading starts as soon as the view model is built, without forcing a refresh.
        requestHomeData(false)
    }

    override fun onCleared() {
        disposables.e()
    }

    fun requestHomeData(refresh: Boolean) {
        // refresh is passed straight through to getStoreHome.
        val homeData = (repository as StoreDataRepository).getStoreHome(channelId, null, refresh)
        // Wrap the loaded components in a resource; a failure becomes an error resource.
        val mapped = l0_2(homeData, FunctionAdapter(1) { ReactiveUtils.success(it as List<*>) }, 1)
        val recovered = l0_2(mapped, FunctionAdapter(2) {
            val error = it as Throwable
            ErrorResources.failure(error, ErrorResources.resolveError(error, "it", error))
        }, 0)
        disposables.b(
            p_2(
                recovered,
                ConsumerAdapter(29) { homeDataSubject.onNext(it as ComponentResource) },
                io.reactivex.internal.functions.d_2.d,
                io.reactivex.internal.functions.d_2.c
            ).f()
        )
    }
}
