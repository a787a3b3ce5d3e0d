/*
 * Returns the cached "hot_words" entry through the repository's store. When that entry is missing
 * or older than cacheTtl, it also starts a remote fetch of the new hot-word list, and the value
 * read before that fetch is what gets returned.
 */
package com.elritix.data.search

import com.elritix.common.transform.CacheTransform
import com.elritix.common.transform.ExceptionTransform

internal class SearchHotWordNewLambda(private val repository: SearchDataRepository) :
    Function0<List<String>> {
    override fun invoke(): List<String> {
        return repository.run {
            val (isExpired, value) = store.getCache().getHotWords("hot_words")
            // Refresh from the remote when nothing is cached or the cached entry is older than cacheTtl
            if (isExpired == 0L || System.currentTimeMillis() - isExpired > cacheTtl) {
                store.getRemote().searchHotWordNew().l { model ->
                    store.getCache().saveHotWords("hot_words", model.words.toList())
                    CacheTransform.notifyChanged("hot_words")
                }
                    .d(ExceptionTransform.singleTransformer())
                    .z()
            }
            value
        }
    }
}
