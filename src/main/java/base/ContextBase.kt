package base

/** The base of the local caches (bound to the application context), under the name the preference cache gives it. */
typealias ContextBase = cache.BaseCacheClient
