package androidx.core.view

import group.deny.app.reader.ReactiveUtils
import io.reactivex.functions.Function
import resource.ComponentResource

/**
 * A request's fallback, by kind: 12 and 13 (BindViewModel's account list), 22 (ShelfViewModel's
 * grade books) and 27 (CouponViewModel's list) turn the failure into an error resource, so the
 * screen gets an error state instead of a failed stream.
 */
class i_2(private val kind: Int) : Function<Throwable, ComponentResource<Nothing>> {
    override fun apply(t: Throwable): ComponentResource<Nothing> = ReactiveUtils.error(t)
}
