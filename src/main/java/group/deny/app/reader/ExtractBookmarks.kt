/*
 * Pulls the bookmark list out of a resource through an unchecked cast, giving an empty list when
 * the data is null.
 */
package group.deny.app.reader

import app.domain.ComponentResource
import app.model.Bookmark

object ExtractBookmarks : (ComponentResource) -> List<Bookmark> {
    override fun invoke(it: ComponentResource): List<Bookmark> {
        val data = it.data as List<Bookmark>?
        return data ?: emptyList()
    }
}
