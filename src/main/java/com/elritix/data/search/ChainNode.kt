package com.elritix.data.search

/**
 * The search store the search repository reads: the local cache (which also keeps the reader's
 * search section, hence settings), the remote source and the local store. The creator's two
 * numbers are kept as given.
 */
class ChainNode(val kind: Int, val flags: Int) {
    var cache: Any? = null
    var remote: Any? = null
    var local: Any? = null

    /** The search section comes from the cache. */
    val settings: Any? get() = cache

    /** The local side under the name the search screens use. */
    val searchLocal: Any? get() = local
}
