/*
 * Adapts a Kotlin Function1 into both the consumer and mapper interfaces used by the Rx steps in
 * CouponViewModel; accept simply calls f, while apply handles the result according to type.
 */
package com.dalnetec.ts.app.ui.coupon

import functions.ValueConsumer
import functions.ValueMapper
import app.model.CouponPopupInfo
import resource.ComponentResource

class Function1Forwarder<T>(@JvmField val type: Int, @JvmField val f: Function1<T, *>) : ValueConsumer<Any?>,
    ValueMapper<Any?, Any?> {

    override fun accept(arg0: Any?) {
        f.invoke(arg0 as T)
    }

    override fun apply(arg0: Any): Any? {
        return when(type) {
            0 -> CouponViewModelRequestLoseList.invokeMapper(f, arg0)
            1 -> CouponViewModelRequestValidList.invokeMapper(f, arg0)
            // Type 2 expects a ComponentResource and any other code a CouponPopupInfo; a different
            // result throws ClassCastException.
            2 -> f.invoke(arg0 as T) as ComponentResource<*>
            else -> f.invoke(arg0 as T) as CouponPopupInfo
        }
    }
}
