/*
 * Backs the bookshelf screen with RxJava streams: requestData starts the grade-book, shelf and
 * recommendation requests and pushes their results into the subjects declared here.
 * requestBookshelf can also be called on its own and cancels its previous query before starting a
 * new one, while markUnlike sends one call for a book id. Every subscription is handed to
 * addDisposable of DisposableContainer. Which requests run depends on AppStores.hasCoreData().
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.FunctionAdapter
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.bookdetail.FunctionConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.flowable.l0_2
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ShelfViewModel(
    userRepository: UserDataRepository,
    bookRepository: BookRepository,
    benefitsRepository: BenefitsDataRepository, // 福利仓库
    recommendRepository: RecommendDataRepository,
) : DisposableContainer(1) {

    val userRepository = userRepository
    val bookRepository = bookRepository
    val recommendRepository = recommendRepository

    /**
     * Loading, error and grade use BehaviorSubject, so a late subscriber still gets the last
     * value; the bookshelf and recommendation subjects are PublishSubjects, so values emitted
     * before subscribing are lost.
     */
    val loadingSubject: BehaviorSubject<Any> = f0_2.m("create(...)")
    val errorSubject: BehaviorSubject<Any> = f0_2.m("create(...)")
    val bookshelfSubject: PublishSubject<Any> = f0_2.n("create(...)")
    val gradeSubject: BehaviorSubject<Any> = f0_2.m("create(...)")
    val bookshelfItems = arrayListOf<Any>()
    val selectedItems = arrayListOf<Any>()
    val recommendSubject: PublishSubject<Any> = f0_2.n("create(...)")
    /**
     * Obtained once per view model from AppStores and used by both the grade-book request and
     * markUnlike.
     */
    val bookService: BookShelfDataRepository = AppStores.provideSocialRepository()

    fun requestData() {
        // Grade books are fetched only when core data exists, with the request subscribed on the
        // io scheduler.
        if (AppStores.hasCoreData()) {
            // SingleOnErrorReturn replaces an error with what its second argument supplies, so a
            // failure ends on the success path instead of as an error.
            val gradeBookRequest = io.reactivex.internal.operators.single.SingleOnErrorReturn<Any>(
                bookService.getShelfGradeBook().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                androidx.core.view.i_2(22),
                null
            )
            io.reactivex.internal.operators.single.SingleDoOnSuccess(
                gradeBookRequest,
                FunctionConsumer(24) { books: Any -> gradeSubject.onNext(books) },
            ).subscribe()
                .let { addDisposable(it) }
        }

        // Runs unconditionally, so one shelf query starts at once whether or not core data exists.
        requestBookshelf()

        // hasCoreData is read a second time here, so if it changes between the two reads, both
        // branches or neither of them can run.
        val hasCoreData = AppStores.hasCoreData()
        val defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        val defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
        // Without core data, each rxUser emission starts the shelf request again, in place of the one
        // above.
        if (!hasCoreData) {
            // The debounce collapses a burst: three user emissions 100 ms apart give one shelf
            // request, 500 ms after the last one.
            FlowableDoOnEach(
                userRepository.rxUser().debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation()),
                FunctionConsumer(23) { _: Any -> requestBookshelf() },
                defaultConsumer,
                defaultAction, Functions.EMPTY_ACTION
            ).subscribe()
                .let { addDisposable(it) }
        }

        // Runs regardless of core data; calling requestData again adds another subscription for
        // this and the other requests above, since none of them is disposed first.
        FlowableDoOnEach(
            recommendRepository
                .getBookshelfRecommend(
                    null,
                    null,
                    false
                ),
            FunctionConsumer(22) { books: Any -> recommendSubject.onNext(books) },
            defaultConsumer,
            defaultAction, Functions.EMPTY_ACTION
        ).subscribe()
            .let { addDisposable(it) }

    }

    /**
     * The success value is ignored; only the markUnlikeRecommendBook call for this id matters.
     */
    fun markUnlike(id: Int) {
        io.reactivex.internal.operators.single.SingleDoOnSuccess(
            bookService.markUnlikeRecommendBook(id),
            FunctionConsumer(29) { _: Any -> },
        ).subscribe()
            .let { addDisposable(it) }
    }

    /** The shelf query of the user it was started for; a later request (after a sign-in) replaces it. */
    private var bookshelfRequest: io.reactivex.disposables.Disposable? = null

    fun requestBookshelf() {
        // Cancels the earlier query so its result cannot reach bookshelfSubject after a newer one;
        // on the first call the field is null and this is skipped.
        bookshelfRequest?.dispose()
        // getBookLibrary results are observed on the main thread before reaching bookshelfSubject.
        l0_2(
            bookRepository.getBookLibrary()
                .observeOn(AndroidSchedulers.mainThread()),
            FunctionAdapter(18) { books: Any? -> books },
            1
        )
            .g(
                FunctionConsumer(25) { books: Any -> bookshelfSubject.onNext(books) },
                FunctionConsumer(26) { _: Throwable -> }
            )
            .let {
                // Kept so the next call can cancel it, and also passed to addDisposable like every
                // other subscription here.
                bookshelfRequest = it
                addDisposable(it)
            }
    }
}
