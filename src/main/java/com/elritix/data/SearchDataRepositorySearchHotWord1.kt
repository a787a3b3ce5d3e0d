/*
 * Supplies hot search words for a section: a null section yields an empty list, otherwise a
 * blocking remote fetch is stored and returned as a list.
 */
package com.elritix.data

internal class SearchDataRepositorySearchHotWord1(
    private val section: Int?,
    private val repository: SearchDataRepository
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        if (section != null) {
            // Fetched words are stored; the stored ones serve when fetching fails.
            val saveWords = SearchDataRepositorySearchHotWord11(repository, section)
            // Read before the fetch, so any error, including one thrown while storing, returns the
            // words stored earlier.
            val list = repository.localSearchDataSource.hotWord(section).toList()
            return repository.remoteSearchDataSource.hotWord(section)
                .doOnSuccess { saveWords(it) }
                .map { it.toList() }
                .onErrorReturnItem(list)
                .blockingGet()
        }
        return listOf()
    }

}
