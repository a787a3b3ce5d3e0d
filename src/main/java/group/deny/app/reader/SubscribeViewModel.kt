/*
 * Holds the batch-subscribe state as Rx subjects that the sheet and its helpers read and write.
 * getAvailableIds fills availableIdsSubject, and getBatchSubscribeCount fills batchCountSubject.
 * observerCount turns each size pushed onto resultSubject into a quote request for that many
 * leading available ids. If getAvailableIds has not delivered yet, an empty id array is sent.
 * Failures from each of these are published on errorSubject, and every subscription is kept
 * through addDisposable.
 */
package group.deny.app.reader

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.model.ObserverCountResult
import app.model.SubscribeCountItem
import of.BookDataSource

class SubscribeViewModel(
    bookId: Int,
    currentChapterId: Int,
    subscribeMode: Int,
    repo: BookRepository,
    userRepo: UserDataRepository,
) : DisposableContainer(1) {
    val bookId = bookId
    val currentChapterId = currentChapterId
    val subscribeMode = subscribeMode
    val repo: BookDataSource = repo
    // 可供解锁的章节列表
    val availableIdsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()
    val batchCountSubject: BehaviorSubject<List<SubscribeCountItem>> = BehaviorSubject.create()
    val observerCountSubject: BehaviorSubject<ObserverCountResult> =
        BehaviorSubject.create()
    /**
     * This is a PublishSubject, so sizes pushed before observerCount subscribes are lost.
     */
    val resultSubject: PublishSubject<Int> = PublishSubject.create()
    val errorSubject: PublishSubject<kotlin.Pair<Int, String>> = PublishSubject.create()
    val progressSubject: PublishSubject<IntArray> = PublishSubject.create()

    init {
        // Created but never stored
        BehaviorSubject.create<Any>()
    }

    /** The batch sizes offered, each with its discount, into batchCountSubject. */
    fun getBatchSubscribeCount() {
        // The result is delivered on the main thread.
        addDisposable(
            (repo as BookRepository).getBatchSubscribeCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BatchSubscribeCountConsumer(this)::invoke, BatchSubscribeCountErrorConsumer(this)::invoke)
        )
    }

    /**
     * The chapters still to unlock from the current one on (locked in the catalog and not bought
     * yet), in catalog order, into availableIdsSubject.
     */
    fun getAvailableIds() {
        val repository = repo as BookRepository
        addDisposable(
            io.reactivex.Single.zip(
                repository.setAutoSubscribeAsync(bookId, false),
                repository.getSubscriptionChapterIds(bookId),
                io.reactivex.functions.BiFunction<List<app.model.Chapter>, app.model.ChapterDiscount, List<Int>> { chapters, bought ->
                    val from = chapters.indexOfFirst { it.id == currentChapterId }.coerceAtLeast(0)
                    chapters.drop(from).filter { it.vip != 0 && it.id !in bought.chapterIds }.map { it.id }
                }
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(availableIdsSubject::onNext, BatchSubscribeCountErrorConsumer(this)::invoke)
        )
    }

    /** Each size chosen (resultSubject) asks for the quote of that many available chapters. */
    fun observerCount() {
        // flatMapCompletable lets quote requests overlap. The mapper completes on error, so one
        // failure does not end this subscription.
        addDisposable(resultSubject.flatMapCompletable(ObserverCountMapper(this)::invoke).subscribe())
    }
}
