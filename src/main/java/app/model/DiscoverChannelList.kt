/*
 * Wraps one list whose items are typed Any, so callers must cast them.
 */
package app.model

data class DiscoverChannelList(
    val list: List<Any>,
)
