/*
 * Stores the given hot words for the section fixed at construction through the repository's
 * hotWord.
 */
package com.elritix.data

internal class SearchDataRepositorySearchHotWord11(
    private val repository: SearchDataRepository,
    private val section: Int
) : (Array<String>) -> Unit {
    override fun invoke(word: Array<String>) {
        repository.hotWord(section, word)
    }
}
