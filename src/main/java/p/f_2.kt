package p

/** The data layer's cache base under the name the search cache extends: context and JSON serializer. */
typealias f_2 = cache.BaseCacheClient
