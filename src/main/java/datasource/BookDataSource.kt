package datasource

import app.book.entity.BookShelfEntity
import com.elritix.common.network.model.MessageModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The user's shelf: its folders, the books on it and its copy in the cloud. */
interface BookDataSource {
    fun addToLibrary(bookId: Int, folderName: String): Completable

    fun getFavoriteBookShelf(bookId: Int): Flowable<Any?>

    fun getDefaultFolder(): io.reactivex.Flowable<BookShelfEntity>

    fun pushCloudBookShelfAllWithResponse(sign: String?): Completable

    fun pullCloudBookShelfAllWithResponse(type: Int, sign: String?): Completable

    fun markUnlikeRecommendBook(bookId: Int): Single<MessageModel>

    fun getShelfGradeBook(): Single<List<app.model.BookAndExtension>>
}
