/*
 * Loads three paged account logs from the repository (chapter subscriptions, cost books and
 * rewards) on the io scheduler and delivers them on the main thread. Each loader turns its page
 * into Record section entries pushed through the one shared records stream, then reports a
 * PageState through the shared status stream; an empty page reports only EMPTY and emits no rows.
 * Each subscription goes through addDisposable so the owner can dispose them together. Screens
 * must subscribe to records and status before results arrive, because PublishSubjects drop items
 * sent while nobody is subscribed.
 */
package com.dalnetec.ts.app.ui.accountcenter.record

import com.elritix.data.AccountDataRepository
import app.book.dao.DateFormatUtil
import com.chad.library.adapter.base.entity.SectionEntity
import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.common.config.PageState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RecordViewModel(
    private val repository: AccountDataRepository
) : DisposableContainer() {

    /**
     * Each emission holds one page's rows only, never the whole list so far.
     */
    private val recordsSubject = PublishSubject.create<List<Record>>()
    val records: Observable<List<Record>>
        get() = recordsSubject.hide()

    /**
     * Emits true when the first cost-book page comes back with entries.
     */
    internal val costBookSubject = PublishSubject.create<Boolean>()
    private val rewardSubject = PublishSubject.create<Boolean>()
    private val loadingStateSubject = BehaviorSubject.create<PageState>()
    internal val statusSubject = PublishSubject.create<PageState>()
    val status: Observable<PageState>
        get() = statusSubject.hide()

    /** Messages the record screens show as toasts. */
    @JvmField
    val messageSubject: PublishSubject<String> = PublishSubject.create()

    private val observers = mutableSetOf<Disposable>()

    /** The chapter list's next page (it moves on when a page arrives) and the second argument it was asked with. */
    private var nextChapterPage = 0
    private var chapterArgument = 0

    /** Asks for the chapter list's next page: after a failure the same page again, else the one after it. */
    fun retry() = requestChapterSubscribeData(nextChapterPage, chapterArgument)

    /**
     * The repository is called with pageSize first and page second. pageSize is stored before the
     * request, so retry repeats the same size even if this call fails.
     */
    fun requestChapterSubscribeData(page: Int, pageSize: Int) {
        chapterArgument = pageSize
        val chapterSubscribe = repository.listCostBookDetail(pageSize, page)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter {
                if (it.isEmpty()) {
                    statusSubject.onNext(PageState.EMPTY)
                }
                it.isNotEmpty()
            }
            .subscribe({
                // Only a non-empty success moves the page on; an empty or failed page leaves it,
                // so retry asks for the same page again.
                nextChapterPage = page + 1
                val chapters = it
                // costTime is in seconds, hence the factor of 1000, and groupBy keeps days in the
                // order they first appear in the page.
                val dateMap = chapters.groupBy {
                    DateFormatUtil.formatDatetime(
                        it.costTime * 1000L,
                        "yyyy-MM-dd"
                    )
                }
                // Each day gives one header followed by its rows: three entries over two days
                // become five Records.
                val records = dateMap.flatMap { stringListEntry ->
                    listOf(Record(true, stringListEntry.key)) + stringListEntry.value.map { Record(it) }
                }
                recordsSubject.onNext(records)
                // The size check uses the raw entry count, not headers. A full page reports
                // LOADING and a shorter one EMPTY.
                if (it.size == pageSize) {
                    statusSubject.onNext(PageState.LOADING)
                } else {
                    statusSubject.onNext(PageState.EMPTY)
                }
            }, {
                it.printStackTrace()
                statusSubject.onNext(PageState.ERROR)
                loadingStateSubject.onNext(PageState.ERROR)
            })
        addDisposable(chapterSubscribe)
    }

    fun requestCostBook(page: Int) {
        val subscribe = repository.listCostBooks(page)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter {
                if (it.isEmpty()) {
                    statusSubject.onNext(PageState.EMPTY)
                }
                it.isNotEmpty()
            }
            .subscribe({
                // Only page 1 signals costBookSubject.
                when (page) {
                    1 -> {
                        // first page
                        costBookSubject.onNext(true)
                    }
                }
                // Entries where both counts are zero are dropped, but the check below uses the
                // unfiltered size, so a full page of 15 still reports LOADING even if some rows
                // were removed.
                recordsSubject.onNext(it.filter {
                    it.coinCount > 0 || it.premiumCount > 0
                }.map { Record(it) })
                if (it.size == 15) {
                    statusSubject.onNext(PageState.LOADING)
                } else {
                    statusSubject.onNext(PageState.COMPLETE)
                }
            }, {
                it.printStackTrace()
                statusSubject.onNext(PageState.ERROR)
                loadingStateSubject.onNext(PageState.ERROR)
            })
        addDisposable(subscribe)
    }

    fun requestRewardData(page: Int) {
        val reward = repository.listRewardLog(page)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .filter {
                if (it.isEmpty()) {
                    statusSubject.onNext(PageState.EMPTY)
                }
                it.isNotEmpty()
            }
            .subscribe({
                recordsSubject.onNext(it.map { Record(it) })
                // A full page of 15 reports COMPLETE, and a shorter page reports EMPTY, the same
                // state an empty page gets from the filter.
                if (it.size == 15) {
                    statusSubject.onNext(PageState.COMPLETE)
                } else {
                    statusSubject.onNext(PageState.EMPTY)
                }
            }, {
                it.printStackTrace()
                statusSubject.onNext(PageState.ERROR)
                loadingStateSubject.onNext(PageState.ERROR)
            })
        addDisposable(reward)
    }

    // Month label of a timestamp in seconds; the current month shows as "本月"
    private fun formatMonthLabel(timestamp: Long): String {
        // Both sides use yyyy-MM, so the same month in another year keeps its numeric label.
        return DateFormatUtil.formatDatetime(
            timestamp * 1000L,
            "yyyy-MM"
        ).takeIf { it != DateFormatUtil.formatDatetime(System.currentTimeMillis(), "yyyy-MM") }
            ?: "本月"
    }

    /**
     * A Record is either a header carrying a label string or an item wrapping any object in t,
     * which adapters cast back to their own row type.
     */
    class Record : SectionEntity<Any> {
        constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
        constructor(t: Any?) : super(t)
    }
}
