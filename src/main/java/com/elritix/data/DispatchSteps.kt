/*
 * Six stateless objects whose methods only call the passed function with the passed value and
 * return its result unchanged. No step checks, converts or caches anything, and they share no
 * state, so any of them may be called in any order.
 */
package com.elritix.data

// The steps DispatchCallback hands its listed kinds to: each runs the wrapped function on the value.

internal object BenefitsDataRepositoryGetActQuick1 {
    fun <T> a(function: (T) -> Any, t: T): Any = function(t)
}

internal object BenefitsDataRepositoryRequestActOperation1 {
    fun <T> a(function: (T) -> Any, t: T): Any = function(t)
}

internal object SystemDataRepositoryGetAdsConfig1 {
    fun <T> a(function: (T) -> Any, t: T): Any = function(t)
}

internal object AccountDataRepositoryAddReminderBook1 {
    fun <T> a(function: (T) -> Any, t: T): Any = function(t)
}

internal object BookShelfDataRepositoryPullCloudBookShelfAllWithResponse2 {
    fun <T> a(function: (T) -> Any, t: T): Any = function(t)

    /**
     * Does exactly what a does; callers pick between them.
     */
    fun <T> b(function: (T) -> Any, t: T): Any = function(t)
}

internal object BookShelfDataRepositoryPushCloudBookShelfAllWithResponse2 {
    fun <T> a(function: (T) -> Any, t: T): Any = function(t)
}
