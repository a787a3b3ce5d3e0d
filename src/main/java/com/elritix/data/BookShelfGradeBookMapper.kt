package com.elritix.data

import app.model.BookAndExtension
import app.model.BookExtension
import com.elritix.data.network.model.ShelfGradeBookModel
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.functions.Function

/**
 * The shelf's graded books (v1/bookshelf.gradeBook, lists by key) as the rows the shelf shows first:
 * each graded book id becomes its book, fetched as the shelf pull fetches its books (not put on the
 * shelf), with the recommend group it came from. Runs on the request's IO thread.
 */
object BookShelfGradeBookMapper : Function<Map<String, List<ShelfGradeBookModel>>, List<BookAndExtension>> {
    override fun apply(grades: Map<String, List<ShelfGradeBookModel>>): List<BookAndExtension> {
        val graded = grades.values.flatten().distinctBy { it.bookId }
        if (graded.isEmpty()) return emptyList()
        val repository = AppStores.provideBookRepository()
        val books = repository.getBookBatchShelf(graded.map { it.bookId }.toIntArray(), false).blockingGet()
            .associateBy { it.id }
        return graded.mapNotNull { grade ->
            books[grade.bookId]?.let {
                BookAndExtension(it, BookExtension(bookId = it.id, userId = repository.coreStore.userId, groupId = grade.groupId))
            }
        }
    }
}
