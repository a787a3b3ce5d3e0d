package com.dalnetec.ts.app.ui.genre.list.search

import domain.ComponentResource
import domain.ErrorState

import errors.toErrorInfo

import group.deny.app.reader.ReactiveUtils

import io.reactivex.functions.Function

/**
 * Shared callback selected by [id]: ids up to 17 map a [Throwable] to an error result. (The
 * feature-enabled callbacks of ids 18 and up, over the Facebook SDK's internal feature manager, and
 * id 12's ErrorInfo are cut: nothing constructs those ids.)
 */
class SwitchCallback(val id: Int) : Function<Any, Any> {

    /**
     * Every branch casts the input to Throwable, so any other argument throws ClassCastException
     * whatever the id.
     */
    override fun apply(o: Any): Any {
        return when (id) {
            // Id 10 has its own branch, and ids 12 and 17, negative ids and ids above 17 fall to
            // the last branch.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 14, 15, 16 -> {
                val e = o as Throwable
                ReactiveUtils.error(e)
            }
            // Id 10 drops the error and yields an empty list, so the caller sees no rows rather
            // than an error.
            10 -> {
                o as Throwable
                emptyList<Any>()
            }
            else -> {
                val e = o as Throwable
                // The resource carries an error state built from the parsed code and desc, with
                // null data.
                ComponentResource(ErrorState(e.toErrorInfo().code, e.toErrorInfo().desc), null)
            }
        }
    }
}
