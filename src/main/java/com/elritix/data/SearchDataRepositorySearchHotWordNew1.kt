/*
 * Supplies the newest hot search words, blocking: the remote model is stored whole and its hotWord
 * list returned, while any error returns words read locally beforehand.
 */
package com.elritix.data

internal class SearchDataRepositorySearchHotWordNew1(
    private val repository: SearchDataRepository
) : Function0<List<String>> {
    override fun invoke(): List<String> {
        // Fetched words are stored; the stored ones serve when fetching fails.
        val saveWords = SearchDataRepositorySearchHotWordNew11(repository)
        val list = repository.localSearchDataSource.hotSearchNewWord()
        return repository.remoteSearchDataSource.hotSearchNewWord()
            .doOnSuccess { saveWords(it) }
            .map { it.hotWord }
            .onErrorReturnItem(list)
            .blockingGet()
    }

}
