/*
 * Stores a fetched placeholder model under the section id given at construction through the
 * repository's savePlaceholderList.
 */
package com.elritix.data

import com.elritix.data.network.model.PlaceholderListModel

internal class SearchDataRepositorySearchPlaceholderList11(
    private val repository: SearchDataRepository,
    private val sectionId: Int
) : (PlaceholderListModel) -> Unit {
    override fun invoke(it: PlaceholderListModel) {
        repository.savePlaceholderList(it, sectionId)
    }
}
