/*
 * Maps each bookmark to its position value before handing the list on.
 */
package group.deny.app.reader

import app.model.Bookmark

object ExtractPositions : (List<Bookmark>) -> List<Int> {
    override fun invoke(it: List<Bookmark>): List<Int> =
        kotlin.collections.h0_2.B(it.map { bookmark -> bookmark.position })
}
