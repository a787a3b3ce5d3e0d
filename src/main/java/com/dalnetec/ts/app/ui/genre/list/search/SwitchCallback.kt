package com.dalnetec.ts.app.ui.genre.list.search

import app.billing.j_2

import com.appsflyer.internal.k_2
import com.facebook.appevents.l_2
import com.facebook.appevents.m_2
import com.facebook.appevents.n_2
import com.facebook.internal.`FeatureManager$Feature`
import com.facebook.internal.b0_2
import com.facebook.internal.f0_2
import com.facebook.internal.u0_2
import com.facebook.internal.w_2
import com.facebook.l0_2
import com.facebook.t_2

import d7.g_2

import domain.ComponentResource
import domain.ErrorState

import errors.ThrowableParser

import model.ErrorInfo

import og.h_2

import results.ErrorResults

/**
 * Shared callback selected by [id]: ids up to 17 map a [Throwable] to an error result,
 * higher ids react to a feature being enabled.
 */
class SwitchCallback(val id: Int) : h_2<Any, Any>, w_2 {

    /**
     * Every branch casts the input to Throwable, so any other argument throws ClassCastException
     * whatever the id.
     */
    override fun apply(o: Any): Any {
        return when (id) {
            // Ids 10 and 12 have their own branches, and id 17, negative ids and ids above 17 fall
            // to the last branch.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 14, 15, 16 -> {
                val e = o as Throwable
                ErrorResults.toResource(e, ErrorResults.toErrorState(e, "it", e))
            }
            // Id 10 drops the error and yields an empty list, so the caller sees no rows rather
            // than an error.
            10 -> {
                o as Throwable
                emptyList<Any>()
            }
            12 -> {
                val e = o as Throwable
                ErrorInfo(ThrowableParser.parse(e).code, ThrowableParser.parse(e).desc)
            }
            else -> {
                val e = o as Throwable
                // The resource carries an error state built from the parsed code and desc, with
                // null data.
                ComponentResource(ErrorState(ThrowableParser.parse(e).code, ThrowableParser.parse(e).desc), null)
            }
        }
    }

    /**
     * A false argument does nothing for any id. Ids 0 to 17 and 23 reach the last branch here.
     */
    override fun c(enabled: Boolean) {
        when (id) {
            18 -> {
                // The three registrations also need l0_2.c() to return true.
                if (enabled && l0_2.c()) {
                    b0_2.a(l_2(3), `FeatureManager$Feature`.CrashReport)
                    b0_2.a(l_2(4), `FeatureManager$Feature`.ErrorReport)
                    b0_2.a(l_2(5), `FeatureManager$Feature`.AnrReport)
                }
            }
            19 -> {
                if (enabled && !o7.a.b(n_2::class.java)) {
                    try {
                        val callback = m_2()
                        // The callback is added to f0_2.e before f0_2.d() runs, so it is already
                        // in the set during that call.
                        f0_2.e.add(callback)
                        f0_2.d()
                    } catch (e: Throwable) {
                        o7.a.a(n_2::class.java, e)
                    }
                }
            }
            20 -> {
                if (enabled) {
                    t_2.l = true
                }
            }
            21 -> {
                if (enabled) {
                    t_2.m = true
                }
            }
            22 -> {
                if (enabled) {
                    t_2.n = true
                }
            }
            24 -> {
                // The inner catch drops any Exception from scheduling, so the outer catch only
                // sees Throwables that are not Exceptions, such as Errors.
                if (enabled && !o7.a.b(x6.a::class.java)) {
                    try {
                        try {
                            t_2.c().execute(k_2(5))
                        } catch (e: Exception) {
                            // scheduling failures are ignored
                        }
                    } catch (e: Throwable) {
                        o7.a.a(x6.a::class.java, e)
                    }
                }
            }
            25 -> {
                if (enabled) {
                    if (!o7.a.b(f7.b_2::class.java)) {
                        try {
                            // The flag is set before a_3.b() runs, so it already reads true during
                            // that call. The same order holds in the branches below.
                            f7.b_2.b = true
                            f7.b_2.a_3.b()
                        } catch (e: Throwable) {
                            o7.a.a(f7.b_2::class.java, e)
                        }
                    }
                }
            }
            26 -> {
                if (enabled) {
                    if (!o7.a.b(g_2::class.java)) {
                        try {
                            u0_2.R(k_2(11))
                        } catch (e: Throwable) {
                            o7.a.a(g_2::class.java, e)
                        }
                    }
                }
            }
            27 -> {
                if (enabled) {
                    if (!o7.a.b(a7.b_2::class.java)) {
                        try {
                            a7.b_2.b = true
                            a7.b_2.a_3.a()
                        } catch (e: Throwable) {
                            o7.a.a(a7.b_2::class.java, e)
                        }
                    }
                }
            }
            28 -> {
                if (enabled) {
                    if (!o7.a.b(j_2::class.java)) {
                        try {
                            j_2.b.set(true)
                            j_2.a()
                        } catch (e: Throwable) {
                            o7.a.a(j_2::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    if (!o7.a.b(com.facebook.appevents.integrity.c_2::class.java)) {
                        try {
                            com.facebook.appevents.integrity.c_2.b = true
                            com.facebook.appevents.integrity.c_2.a_3.a()
                        } catch (e: Throwable) {
                            o7.a.a(com.facebook.appevents.integrity.c_2::class.java, e)
                        }
                    }
                }
            }
        }
    }
}
