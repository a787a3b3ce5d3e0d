package group.deny.ad.admob

import app.model.AdConfig
import io.reactivex.Flowable

/**
 * Holds no view model, so one shared object serves every call.
 */
object AdsDelegateViewModelGetAdConfigDisposable1 : (List<AdConfig>) -> Flowable<AdConfig> {
    override fun invoke(it: List<AdConfig>): Flowable<AdConfig> {
        // Emits every config of the list as its own item
        return Flowable.fromIterable(it)
    }
}
