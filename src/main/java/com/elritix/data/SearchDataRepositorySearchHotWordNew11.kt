/*
 * Passes a fetched hot-search model whole to the repository's hotSearchNewWord for storing.
 */
package com.elritix.data

import com.elritix.data.network.model.SearchHotModel

internal class SearchDataRepositorySearchHotWordNew11(
    private val repository: SearchDataRepository
) : (SearchHotModel) -> Unit {
    override fun invoke(word: SearchHotModel) {
        repository.hotSearchNewWord(word)
    }
}
