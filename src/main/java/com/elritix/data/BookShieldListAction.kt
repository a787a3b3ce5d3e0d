/*
 * Returns whatever List<Int> preferences.m gives for the bookId fixed at construction, including
 * null.
 */
package com.elritix.data

class BookShieldListAction(private val repository: UserDataRepository, private val bookId: Int) : () -> List<Int>? {
    override fun invoke(): List<Int>? {
        return repository.coreStore.preferences.m(bookId)
    }
}
