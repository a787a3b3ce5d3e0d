package group.deny.app.reader

import cache.CurrentThreadBoundedObjectPool
import com.dalnetec.ts.app.ui.DisposableContainer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.BookRepository
import com.elritix.data.BookmarkDataRepository
import com.elritix.data.SubscriptionIdsCallable
import com.elritix.data.UserDataRepository
import com.elritix.domain.model.ChapterDetail
import app.model.BookAndExtension
import app.model.Bookmark
import domain.ComponentState
import model.Chapter
import model.ReadLog
import resource.ComponentResource
import subscription.SubscriptionResult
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
class BookReaderViewModel(val bookId: Int, val startChapter: Int) : DisposableContainer(1) {

    val bookRepository = AppStores.provideBookRepository()
    // The same repository; the refresh and shelf sync steps name it so.
    val bookRepository2: BookRepository get() = bookRepository
    val bookmarkRepository = BookmarkDataRepository(AppStores.coreStore)
    private val userRepository: UserDataRepository = AppStores.provideSyncRepository()


    // The book and its extension, once loaded.
    val initSubject: Subject<BookAndExtension> = PublishSubject.create()

    // The catalog's chapters.
    val loadSubject: Subject<List<Chapter>> = PublishSubject.create()

    // The book's auto-subscribe flag.
    val subscribeIdsSubject: Subject<Boolean> = BehaviorSubject.create()

    // Auto-subscribe changes to save, each followed by a catalog refresh.
    val catalogSubject: Subject<Boolean> = BehaviorSubject.create()

    // Whether the batch unlock button shows.
    val bookSubject: Subject<Boolean> = PublishSubject.create()

    // The id of each requested chapter that comes back locked for the signed-in reader.
    val unlockBatch: Subject<Int> = PublishSubject.create()

    // Signals that loadedChapterIds and isSubscribedBook changed.
    val bookmarkSubject: Subject<Unit> = BehaviorSubject.create()

    val loadedChapterIds = LinkedHashSet<Int>()

    /**
     * Checked before any fetch in getChapter; holds at most 5 chapters.
     */
    val chapterCache = CurrentThreadBoundedObjectPool<Int, ChapterDetail>(5)

    // The server's read log, when it names another chapter than the one shown.
    val chapterSubject: Subject<ReadLog> = PublishSubject.create()

    // The subscription info of a locked chapter, or why it could not be had.
    val errorSubject: Subject<SubscriptionResult> = PublishSubject.create()

    // Each chapter ready to lay out.
    val progressSubject: Subject<ContentItem> = PublishSubject.create()

    // The page's load state.
    val refreshSubject: Subject<ComponentState> = PublishSubject.create()

    // The result of subscribing the book.
    val subscribeSubject: Subject<ComponentResource<*>> = BehaviorSubject.create()

    // The bookmark list's state.
    val mutedSubject: Subject<ComponentResource<*>> = PublishSubject.create()

    // Each unlocked chapter delivered.
    val subjectBus: Subject<ChapterReady> = BehaviorSubject.create()

    private var subscribeIdsDisposable: Disposable? = null

    // The chapters delivered during this visit.
    val pendingRequestIds: MutableSet<Int> = LinkedHashSet()

    var isSubscribedBook = false

    var vipEndTime = 0L

    var isForceRefresh = false

    var isLoading = false

    var isLoaded = false

    lateinit var mCurrentChapter: ChapterDetail

    // The chapter last delivered, under the name the request steps set.
    @get:JvmName("currentChapterValue")
    var currentChapter: ChapterDetail
        get() = mCurrentChapter
        set(value) {
            mCurrentChapter = value
        }

    /**
     * subscribeIdsDisposable is never passed to addDisposable, so the container does not dispose
     * it and it is disposed here.
     */
    override fun dispose() {
        super.dispose()
        subscribeIdsDisposable?.dispose()
    }

    fun loadBookInfo() {
        Completable.fromAction(ReaderTask(this, 0))
            .doFinally(ReaderTask(this, 1))
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun prepare() {
        refreshSubject.onNext(ComponentState.Loading)

        observeSubscribeIds()
        addDisposable(
            subscribeIdsSubject
                .subscribeOn(Schedulers.io())
                .doOnNext(AutoSubscribeActionDisposable(this)::invoke)
                .subscribe()
        )

        addDisposable(
            catalogSubject
                .flatMapCompletable(CatalogActionDisposable(this)::invoke)
                .subscribe()
        )

        addDisposable(
            Single.zip(
                bookRepository.getBookAndExtension(bookId)
                    .flatMap { (book, _) -> bookRepository.getBookExtension(bookId).toSingle().map { BookAndExtension(book, it) } }
                    .doOnSuccess(GetBookConsumer(this)::invoke),
                requestSubscribeIds(),
                BookAndFlagFunction(this)
            )
                // A book that cannot be had is reported as a chapter is, on refreshSubject.
                .doOnError(RequestChapterErrorConsumer(this)::invoke)
                .map { it as app.model.BookExtension }
                .flatMap(PrepareChapterMapper(this)::invoke)
                .doOnSuccess(PrepareContentConsumer(this)::invoke)
                .flatMapCompletable(PrepareCacheClearMapper(this)::invoke)
                // The load's errors have been reported on refreshSubject; none is left unhandled.
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
        // AppStores.getCoreCount() is passed as the size for rxBookmarks.
        requestBookmark(AppStores.getCoreCount())
        // The user stream is observed only when no core data is present yet.
        if (AppStores.hasCoreData().not()) {
            addDisposable(
                userRepository.rxUser()
                    .doOnNext(RequestUserInfoConsumer(this)::invoke)
                    .subscribe()
            )
        }
    }


    fun getCurrentChapter(): ChapterDetail {
        return mCurrentChapter
    }

    fun currentChapter(): ChapterDetail = getCurrentChapter()

    // The chapters read during this visit, under the name the chapter listener uses.
    val readChapterIds: MutableSet<Int> get() = pendingRequestIds

    fun dispatch(disposable: Disposable) = addDisposable(disposable)

    /** Adds the book read to the user's shelf. */
    fun addToLibrary() = bookRepository.addBookToLibrary(bookId)

    /** True once a chapter has been delivered. */
    fun isChapterLoaded(): Boolean = ::mCurrentChapter.isInitialized

    /**
     * Fetches a chapter ahead of the reader; it reaches progressSubject as a neighbour page, with
     * no end-of-refresh signal.
     */
    fun preloadChapter(chapterId: Int) {
        addDisposable(
            getChapter(chapterId, false)
                .subscribeOn(Schedulers.io())
                .map(PreloadChapterMapper::invoke)
                .doOnSuccess(PreloadChapterConsumer(this)::invoke)
                .subscribe()
        )
    }

    /** Deletes the bookmark, off the main thread. */
    fun deleteBookmark(bookmark: Bookmark) {
        addDisposable(
            Completable.fromAction(com.dalnetec.ts.app.TaskRunnable(this, bookmark.id!!, 3))
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /** The signed-in user; each one delivered requests that user's bookmarks. */
    fun requestUserInfo() = userRepository.rxUser().doOnNext(RequestUserInfoConsumer(this)::invoke)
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
            .doOnSuccess(GetChapterConsumer(this)::invoke)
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
            .doOnNext(ObserveSubscribeIdsConsumer(this)::invoke)
            .subscribe()
    }

    fun requestBookmark(coreSize: Int) {
        addDisposable(
            bookmarkRepository.rxBookmarks(bookId, coreSize)
                .subscribeOn(Schedulers.io())
                .doOnNext(RequestBookmarkConsumer(this)::invoke)
                .doOnError(RequestBookmarkErrorConsumer(this)::invoke)
                .subscribe()
        )
    }

    fun requestChapter(
        chapterId: Int,
        position: Int,
        direction: Int,
        autoSubscribe: Boolean,
    ): Single<ContentItem> {
        // subscribeOn moves the whole chain to the io scheduler, even though it comes after the
        // first doOnSuccess. A cache hit runs there too.
        return getChapter(chapterId, autoSubscribe)
            .doOnSuccess(RequestChapterConsumer(this)::invoke)
            .subscribeOn(Schedulers.io())
            .map(RequestChapterMapper(this, chapterId, position, direction)::invoke)
            .doOnSuccess(RequestChapterSuccessConsumer(this)::invoke)
            .doOnError(RequestChapterErrorConsumer(this)::invoke)
    }

    fun requestSubscribeIds(): Single<Boolean> {
        // With a core count of zero or less, no request is made and the result is true.
        if (AppStores.getCoreCount() <= 0) {
            return Single.just(true)
        }

        return bookRepository.getSubscriptionChapterIds(bookId)
            .doOnSuccess(RequestSubscribeIdsConsumer(this)::invoke)
            .map(AlwaysTrueSubscribeFilter::invoke)
            .onErrorReturnItem(true)
    }

    fun requestSubscribeInfo(chapterId: Int) {
        addDisposable(
            bookRepository.getSubscriptionInfo(bookId, chapterId)
                .doOnSuccess(RequestSubscribeInfoConsumer(this)::invoke)
                .doOnError(RequestSubscribeInfoErrorConsumer(this)::invoke)
                .subscribe()
        )
    }
}
