/*
 * Supplies search placeholders for a section, passing num to both sources: the remote list is
 * fetched blocking, stored and mapped to the domain; on error the disk copy serves.
 */
package com.elritix.data

import model.PlaceholderList

internal class SearchDataRepositorySearchPlaceholderList1(
    private val section: Int?,
    private val repository: SearchDataRepository,
    private val num: Int?
) : Function0<PlaceholderList> {
    override fun invoke(): PlaceholderList {
        // One fallback shared by a null section and by a failed fetch when disk holds nothing.
        val empty = PlaceholderList("", listOf())
        if (section != null) {
            // Fetched placeholders are stored; the stored ones serve when fetching fails.
            val savePlaceholders = SearchDataRepositorySearchPlaceholderList11(repository, section)
            // May be null and is read before the fetch, so an error returns what was stored
            // earlier.
            val disk = repository.localSearchDataSource.getPlaceholderList(section, num)
            return repository.remoteSearchDataSource.getPlaceholderList(section, num)
                .doOnSuccess { savePlaceholders(it) }
                .map { listModel -> listModel.toDomain() }
                .onErrorReturnItem(disk ?: empty)
                .blockingGet()
        }
        return empty
    }
}
