/*
 * Returns a section's placeholder list from the repository's cache, converted to the domain
 * PlaceholderList. When the cached entry is missing or older than cacheTtl, it also starts a
 * remote refresh.
 */
package com.elritix.data.search

import com.elritix.common.transform.CacheTransform
import com.elritix.common.transform.ExceptionTransform
import mapper.toDomain
import searchmodel.PlaceholderList

internal class SearchPlaceholderListLambda(
    private val section: Int?,
    private val repository: SearchDataRepository,
    private val num: Int?
) : Function0<PlaceholderList> {
    override fun invoke(): PlaceholderList {
        return repository.run {
            // A null section uses the cached section, so the key becomes, for example,
            // "placeholder_list:1".
            val currentSection = section ?: store.getCache().getSection()
            val (isExpired, value) = store.getCache().getPlaceholderList("placeholder_list:$currentSection")
            // Refresh from the remote when nothing is cached or the cached entry is older than cacheTtl
            if (isExpired == 0L || System.currentTimeMillis() - isExpired > cacheTtl) {
                // A null num is sent as 0.
                store.getRemote().searchPlaceholderList(currentSection, num ?: 0).l { model ->
                    store.getCache().savePlaceholderList("placeholder_list:$currentSection", model)
                    // Observers are notified under "placeholder_list", without the section suffix
                    // that the cache key carries.
                    CacheTransform.notifyChanged("placeholder_list")
                }
                    .d(ExceptionTransform.singleTransformer())
                    .z()
            }

            // The entry read before any refresh is the one converted and returned.
            value.toDomain()
        }
    }
}
