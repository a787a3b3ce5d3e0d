/*
 * Adapts a Kotlin function to both RxJava's Consumer and Function, with an integer index that
 * picks how each call is made. In accept and in apply, a few low indexes hand the function and
 * value to a helper object's a or b method, and every other index, whether listed or falling to
 * else, calls the function directly.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * The same index serves both methods but chooses differently in each: 0 goes to
 * BenefitsDataRepositoryGetActQuick1 in accept and to AccountDataRepositoryAddReminderBook1 in
 * apply.
 */
class DispatchCallback<T : Any>(
    val index: Int,
    val function: (T) -> Any
) : Consumer<T>, Function<T, Any> {
    /**
     * Whatever the call returns is dropped here; indexes 2 to 4 have no case and reach else.
     */
    override fun accept(t: T) {
        when (index) {
            0 -> BenefitsDataRepositoryGetActQuick1.a(function, t)
            1 -> BenefitsDataRepositoryRequestActOperation1.a(function, t)
            5 -> SystemDataRepositoryGetAdsConfig1.a(function, t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }

    /**
     * Index 29, which completeGooglePlay passes, matches no case and returns function(t) directly.
     */
    override fun apply(t: T): Any {
        return when (index) {
            0 -> AccountDataRepositoryAddReminderBook1.a(function, t)
            1 -> BookShelfDataRepositoryPullCloudBookShelfAllWithResponse2.b(function, t)
            2 -> BookShelfDataRepositoryPullCloudBookShelfAllWithResponse2.a(function, t)
            3 -> BookShelfDataRepositoryPushCloudBookShelfAllWithResponse2.a(function, t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }
}
