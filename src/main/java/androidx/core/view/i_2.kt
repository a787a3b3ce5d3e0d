package androidx.core.view

import group.deny.app.reader.ReactiveUtils
import io.reactivex.functions.Function

/**
 * A request's fallback, by kind: 12 and 13 (BindViewModel's account list), 22 (ShelfViewModel's
 * grade books) and 27 (CouponViewModel's list) turn the failure into an error resource, so the
 * screen gets an error state instead of a failed stream; 21 (BookInfoDialog's delete) passes the
 * book id on to the step after the removal.
 */
class i_2(private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any = if (kind == 21) t else ReactiveUtils.error(t as Throwable)
}
