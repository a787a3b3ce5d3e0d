/*
 * Merges each book's newly received chapter ids from a ShieldListModel with the list that
 * preferences.m returns for that book, passes the result to preferences.x, and signals
 * book_shield_list once.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.data.network.model.ShieldListModel

class SaveUserShieldAction(private val repository: UserDataRepository) : (ShieldListModel) -> Unit {

    override fun invoke(it: ShieldListModel) {
        val store = repository.coreStore.preferences

        it.list.forEach { item ->
            val origin = store.m(item.bookId)
            val new = item.chapterIds

            // Newly shielded chapters are appended to the ones already cached for the book
            val merged = if (origin.isNullOrEmpty()) {
                new
            } else {
                // The merge keeps duplicates and order: origin [1,2] with new [2,3] gives
                // [1,2,2,3].
                val result = ArrayList<Int>()
                result.addAll(origin)
                result.addAll(new)
                result
            }

            store.x(item.bookId, merged)
        }
        // Runs once after the loop, even when list is empty.
        RxStore.notifyChanged("book_shield_list")
    }
}
