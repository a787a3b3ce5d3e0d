/*
 * Turns a network search-filter model into a domain SearchFilter, copying id and name of each tag
 * and status, and id, name and type of each sort option.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchFilterModel
import model.SearchFilter
import model.SortItem
import app.model.StatusItem
import model.TagItem

internal object SearchDataRepositorySearchFilter1 : (SearchFilterModel) -> SearchFilter {
    override fun invoke(it: SearchFilterModel): SearchFilter {
        return SearchFilter(
            it.tags.map { TagItem(it.id, it.name) },
            it.statuses.map { StatusItem(it.id, it.name) },
            it.sorts.map { SortItem(it.id, it.name, it.type) })
    }
}
