package group.deny.app.reader

import cache.CurrentThreadBoundedObjectPool
import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BookRepository
import com.elritix.data.BookmarkDataRepository
import com.elritix.data.SubscriptionIdsCallable
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.ChapterDetail
import component.ComponentLoading
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Late subscribers to the BehaviorSubject fields get the latest value; PublishSubject fields only
 * deliver events sent after subscribing.
 */
class ReaderViewModel(val bookId: Int, val startChapter: Int) : DisposableContainer(1) {

    private val bookRepository: BookRepository = AppStores.provideBookRepository()
    private val bookmarkRepository = BookmarkDataRepository(AppStores.coreStore)
    private val userRepository: UserDataRepository = AppStores.provideSyncRepository()


    private val initSubject: Subject<EventState> = PublishSubject.create()

    private val loadSubject: Subject<EventState> = PublishSubject.create()

    private val subscribeIdsSubject: Subject<EventState> = BehaviorSubject.create()

    private val catalogSubject: Subject<EventState> = BehaviorSubject.create()

    private val bookSubject: Subject<EventState> = PublishSubject.create()

    private val bookmarkSubject: Subject<EventState> = BehaviorSubject.create()

    private val loadedChapterIds = LinkedHashSet<Int>()

    /**
     * Checked before any fetch in getChapter; holds at most 5 chapters.
     */
    private val chapterCache = CurrentThreadBoundedObjectPool<Int, ChapterDetail>(5)

    private val chapterSubject: Subject<Int> = PublishSubject.create()

    private val errorSubject: Subject<Throwable> = PublishSubject.create()

    private val progressSubject: Subject<Int> = PublishSubject.create()

    private val refreshSubject: Subject<ComponentLoading<Nothing>> = PublishSubject.create()

    private val subscribeSubject: Subject<Boolean> = BehaviorSubject.create()

    private val mutedSubject: Subject<Boolean?> = PublishSubject.create()

    private val subjectBus: Subject<EventState> = BehaviorSubject.create()

    private var subscribeIdsDisposable: Disposable? = null

    private val pendingRequestIds: MutableSet<Int> = LinkedHashSet()

    var isSubscribedBook = false
        private set

    var vipEndTime = 0L
        private set

    var isForceRefresh = false

    private var isLoading = false

    var isLoaded = false

    lateinit var mCurrentChapter: ChapterDetail
        private set

    /**
     * subscribeIdsDisposable is never passed to addDisposable, so the container does not dispose
     * it and it is disposed here.
     */
    override fun dispose() {
        super.dispose()
        subscribeIdsDisposable?.dispose()
    }

    fun loadBookInfo() {
        Completable.fromAction(ReaderViewModelTask(this, 0))
            .doFinally(ReaderViewModelFinallyTask(this))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun prepare() {
        refreshSubject.onNext(ComponentLoading.LOADING)

        observeSubscribeIds()
        addDisposable(
            subscribeIdsSubject
                .subscribeOn(Schedulers.io())
                .doOnNext(AutoSubscribeDisposable(this))
                .subscribe()
        )

        addDisposable(
            catalogSubject
                .flatMapCompletable(CatalogDisposable(this))
                .subscribe()
        )

        addDisposable(
            Single.zip(
                bookRepository.getBookAndExtension(bookId)
                    .doOnSuccess(GetBookAction(this)),
                requestSubscribeIds(),
                BookAndFlagFunction(this)
            )
                .flatMap(PrepareStep2(this))
                .doOnSuccess(PrepareStep3(this))
                .flatMapCompletable(PrepareStep4(this))
                .subscribe()
        )
        // AppStores.getCoreCount() is passed as the size for rxBookmarks.
        requestBookmark(AppStores.getCoreCount())
        // The user stream is observed only when no core data is present yet.
        if (AppStores.hasCoreData().not()) {
            addDisposable(
                userRepository.rxUser()
                    .doOnNext(RequestUserInfoDisposable(this))
                    .subscribe()
            )
        }
    }


    fun getCurrentChapter(): ChapterDetail {
        return mCurrentChapter
    }
    fun getChapter(chapterId: Int, force: Boolean): Single<ChapterDetail> {
        val chapterDetail = chapterCache.get(chapterId)
        // A cached chapter is returned as is, even when force or isForceRefresh is set.
        if (chapterDetail != null) {
            return Single.just(chapterDetail)
        }

        return bookRepository.getChapter(
            bookId, chapterId,
            force || isForceRefresh,
            !(isSubscribedBook || loadedChapterIds.contains(chapterId))
        )
            .doOnSuccess(GetChapterAction(this))
    }


    fun loadChapter(
        force: Boolean,
        chapterId: Int,
        drawIndex: Long
    ) {
        addDisposable(
            requestChapter(chapterId, drawIndex.toInt(), 0, force)
                .subscribe()
        )
    }


    /**
     * vipEndTime is compared in seconds, so vipEndTime 1000 with a current time of 999 s is valid.
     * The default 0 is never valid.
     */
    fun isVipValid(): Boolean {
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        val validExpireVipTime =
            vipEndTime > currentTimeSeconds
        return validExpireVipTime
    }

    // True when the current chapter is VIP and the previous one is free or absent.
    fun isPreviousChapterFree(): Boolean {
        return mCurrentChapter.vip == 1 &&
                (mCurrentChapter.prevChapter == null ||
                        mCurrentChapter.prevChapter?.vip == 0)
    }

    /**
     * False when there is no next chapter.
     */
    fun isNextChapterVip(): Boolean {
        return mCurrentChapter.vip == 0 && mCurrentChapter.nextChapter?.vip == 1
    }

    fun observeSubscribeIds() {
        // Drops the previous subscription so that repeated calls leave only one running.
        subscribeIdsDisposable?.dispose()

        subscribeIdsDisposable = Flowable.fromCallable(SubscriptionIdsCallable(bookRepository, bookId))
            .subscribeOn(Schedulers.io())
            .doOnNext(ObserveSubscribeIdsAction(this))
            .subscribe()
    }

    fun requestBookmark(coreSize: Int) {
        addDisposable(
            bookmarkRepository.rxBookmarks(bookId, coreSize)
                .subscribeOn(Schedulers.io())
                .doOnNext(RequestBookmarkDisposable(this))
                .doOnError(RequestBookmarkErrorDisposable(this))
                .subscribe()
        )
    }

    fun requestChapter(
        chapterId: Int,
        offset: Int,
        drawIndex: Int,
        force: Boolean,
    ): Single<ChapterDetail> {
        // subscribeOn moves the whole chain to the io scheduler, even though it comes after the
        // first doOnSuccess. A cache hit runs there too.
        return getChapter(chapterId, force)
            .doOnSuccess(RequestChapterStep1(this))
            .subscribeOn(Schedulers.io())
            .map(RequestChapterStep2(this, chapterId, offset, drawIndex))
            .doOnSuccess(RequestChapterStep3(this))
            .doOnError(RequestChapterStep4(this))
    }

    fun requestSubscribeIds(): Single<Boolean> {
        // With a core count of zero or less, no request is made and the result is true.
        if (AppStores.getCoreCount() <= 0) {
            return Single.just(true)
        }

        return bookRepository.getSubscriptionChapterIds(bookId)
            .doOnSuccess(RequestSubscribeIdsAction(this))
            .map(RequestSubscribeIdsFallback)
            .onErrorReturnItem(true)
    }

    fun requestSubscribeInfo(chapterId: Int) {
        addDisposable(
            bookRepository.getSubscriptionInfo(bookId, chapterId)
                .doOnSuccess(RequestSubscribeInfoDisposable(this))
                .doOnError(RequestSubscribeInfoErrorDisposable(this))
                .subscribe()
        )
    }
}
