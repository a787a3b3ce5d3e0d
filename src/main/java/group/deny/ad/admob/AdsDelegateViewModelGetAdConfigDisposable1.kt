package group.deny.ad.admob

import io.reactivex.internal.operators.flowable.z_2
import app.model.AdConfig

/**
 * Holds no view model, so one shared object serves every call.
 */
object AdsDelegateViewModelGetAdConfigDisposable1 : (List<AdConfig>) -> vh.b_2 {
    override fun invoke(it: List<AdConfig>): vh.b_2 {
        // Emits every config of the list as its own item
        return z_2(it, 0)
    }
}
