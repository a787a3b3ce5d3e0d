/*
 * Fetches the boutique sections for a gender from the service, with 15 as the third argument, maps
 * the reply through BoutiqueMapper and returns it as an Observable.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedRecommendModel
import datasource.BoutiqueDataSource
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.Observable
import io.reactivex.Single

class BoutiqueDataRepository(val coreStore: CoreStore) : BoutiqueDataSource {

    override fun getBoutique(gender: Int): Observable<List<BoutiqueSection>> = run {
        val networkApi = coreStore.networkApi
        val sectionId = coreStore.preferences.l()
        val response: Single<List<SelectedRecommendModel>> = networkApi.service.getBoutique(sectionId, gender, 15)
        val checked = com.google.android.gms.internal.measurement.m0_2.k(response)
        val mapped = io.reactivex.internal.operators.single.SingleMap(checked, BoutiqueMapper)
        val source: Any = mapped
        // When the mapped Single can fuse straight into an Observable, that Observable is used;
        // otherwise toObservable wraps it. Either way one list or one error is emitted.
        if (source is FuseToObservable<*>) {
            @Suppress("UNCHECKED_CAST")
            (source.fuseToObservable() as Observable<List<BoutiqueSection>>)
        } else {
            mapped.toObservable()
        }
    }
}
