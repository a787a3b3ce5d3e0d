package com.dalnetec.ts.app.ui.bookdetail

import app.model.Book
import app.model.BookExtension
import app.model.Recommend
import app.model.UserInfo
import com.elritix.domain.model.ChapterDetail
import errors.toErrorInfo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.BookShelfDataRepository as SocialRepositoryContract
import com.elritix.data.UserDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.search.SearchRepository

/**
 * Concrete repositories come in but are stored under their contract types. Casting bookRepo back
 * to BookRepository, as BookDetailRunnable does, holds because the field is a val set from a
 * BookRepository.
 */
class BookDetailViewModel(
        val bookId: Int,
        bookRepo: BookRepository,
        userRepo: UserDataRepository,
        recommendRepo: RecommendDataRepository,
        commentRepo: CommentDataRepository,
        searchRepo: SearchRepository
) : DisposableContainer(0) {

    val bookRepo = bookRepo
    val userRepo = userRepo
    val recommendRepo = recommendRepo
    val commentRepo = commentRepo
    val searchRepo = searchRepo

    val appConfig: SocialRepositoryContract

    /** The book. */
    val likeSubject: BehaviorSubject<Book> = BehaviorSubject.create()
    /** The author's other books. */
    val editSubject: BehaviorSubject<List<Book>> = BehaviorSubject.create()
    /** The book's comments. */
    val showAllSubject: BehaviorSubject<List<*>> = BehaviorSubject.create()
    /** The recommendation shown under the book. */
    val deleteSubject: BehaviorSubject<Recommend> = BehaviorSubject.create()
    /** The book's shelf and reading state. */
    val refreshSubject: BehaviorSubject<BookExtension> = BehaviorSubject.create()
    /** The signed-in user. */
    val loadSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()
    /**
     * errorSubject (messages to show) and messageSubject (the first chapter, or its failure) do
     * not replay; the other subjects keep their latest value.
     */
    val errorSubject: PublishSubject<String> = PublishSubject.create()
    val messageSubject: PublishSubject<ComponentResource<ChapterDetail>> = PublishSubject.create()

    /** Whether the book is among the user's favourites. */
    val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** The book repository under the name the praise action reads. */
    val repository get() = bookRepo

    init {
        // appConfig is not a constructor argument. It is fetched from AppStores when the model is
        // built.
        this.appConfig = AppStores.provideSocialRepository()
    }

    /**
     * Loads what the detail page shows; each result goes to its subject through the consumers of
     * this package, and every subscription is held here until dispose().
     */
    fun requestDetail() {
        addDisposable(
            bookRepo.getBook(bookId).subscribe({ book ->
                BookConsumer(this)(book)
                // The author's other books need the author from the book.
                addDisposable(
                    searchRepo.getAuthorOtherBook(book.authorId, bookId)
                        .subscribe({ OtherBooksConsumer(this)(it as List<Book>) }, { })
                )
            }, { errorSubject.onNext(it.toErrorInfo().desc) })
        )
        addDisposable(
            bookRepo.getBookExtension(bookId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ BookExtensionConsumer(this)(it) }, { })
        )
        addDisposable(
            bookRepo.getChapterDetail(bookId)
                .subscribe({ ChapterDetailConsumer(this)(it) }, { ChapterErrorConsumer(this)(it) })
        )
        addDisposable(
            commentRepo.listBookComments(bookId, 0).subscribe({ showAllSubject.onNext(it as List<*>) }, { })
        )
        addDisposable(
            userRepo.rxUser().subscribe({ UserConsumer(this)(it as UserInfo) }, { })
        )
    }
}
