/*
 * Runs the book reader screen: it takes a book and chapter from intent extras or a /reader or
 * /novel/read link path, builds the text layout from saved reader options, and wires the page
 * view, the control panels and a drawer with catalog and bookmark tabs. ensureSubscribe attaches
 * the activity to the view model's subjects, which deliver the book, the catalog, laid-out
 * chapters, bookmarks, errors and unlock requests; only then is prepare called, in onCreate as in
 * onNewIntent. mReady turns true once a chapter is ready and gates the reading-time timer, the
 * read log saved in onPause and the exit dialog. Reading time goes out each minute from a Timer
 * that touch and resume start and pause or five idle minutes stop, and analytics events mark
 * chapter reads, unlocks and each pause.
 */
package group.deny.app.reader

import app.model.AdConfig
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextPaint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.appsflyer.AppsFlyerLib
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.coupon.ExitReadDialog
import com.evbetor.app.data.work.PostHistoryWorker
import com.evbetor.app.injection.RepositoryProvider as Injection
import com.evbetor.app.util.AppSettings
import com.evbetor.app.view.CustomDrawerLayout
import com.evbetor.app.widget.NewStatusLayout
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LazyAdDelegate
import group.deny.ad.admob.LoadingState
import group.deny.app.reader.viewmodel.TimeReportingViewModel
import group.deny.reader.config.ReaderConfigListener
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.ReaderOptions
import group.deny.reader.config.ReaderConfigs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.BookSource
import app.model.Chapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.json.JSONException
import org.json.JSONObject
import app.layout.TextLayout
import render.Paints
import screen.ScreenUtils
import status.StatusHelper
import app.holder.EmailUtils
import app.reader.theme.ThemeFactory
import toast.Toasts
import analytics.AnalyticsHolder
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * The drawer listener keeps the drawer locked except while it is open, the config listener
 * refreshes theme colours, and the ad callbacks swap or clear the chapter-end drawable on the page
 * view.
 */
class ReaderActivity : BaseActivity(),
    DrawerLayout.DrawerListener,
    ReaderConfigListener,
    ReaderObserver,
    AdInteractionCallback,
    ScreenAutoTracker {

    companion object {
        /**
         * 5 × 60 × 1000 = 300000 ms, the wait after the last touch up or onResume before
         * idleTimeoutTask stops the report timer.
         */
        private const val IDLE_DELAY_MILLIS = 5 * 60 * 1000L

        /**
         * Opens the reader on bookId at chapterId; with chapterId 0 or less it opens where the
         * reader left off. The ids go in as the string extras book_id and chapter_id, which
         * parseIntentParams reads; source and position say where the reader was opened from.
         * resume marks the callers that reopen a book from a list of read books.
         */
        @JvmStatic
        fun start(
            context: Context,
            bookId: Int,
            chapterId: Int = 0,
            resume: Boolean = false,
            source: String = "other",
            position: String? = null,
        ) {
            val intent = Intent(context, ReaderActivity::class.java)
            // parseIntentParams parses these with toIntOrNull, so a value that is not a number
            // becomes 0; the chapter value is stored in chapterIndex, not chapterId, and seeds the
            // BookReaderViewModel.
            intent.putExtra("book_id", bookId.toString())
            intent.putExtra("chapter_id", chapterId.toString())
            intent.putExtra("source_page", source)
            // position may be null; sourcePosition then stays null and is passed as such to
            // trackReadStart.
            intent.putExtra("source_position", position)
            context.startActivity(intent)
        }
    }

    /**
     * Separate from viewModel: this one keeps the reading time saved by the report timer and posts
     * reportResult, whose messages slide in the mission toast.
     */
    private val viewModelLazy: TimeReportingViewModel by viewModels()
    /**
     * Only the change to true acts, hiding the loading indicator; resetting it to false, as
     * onNewIntent does, leaves the indicator as it is. The flag gates startReportTimer, the read
     * log and read_stop event in onPause, the exit dialog, bookmark redraws and interceptFinish.
     */
    private var mReady: Boolean by Delegates.observable(false) { _, _, ready ->
        if (ready) {
            setLoadingVisible(false)
        }
    }
    /**
     * Registered in onCreate for ACTION_BATTERY_CHANGED and ACTION_TIME_TICK and unregistered in
     * onDestroy; each broadcast makes the page view run onConfigChanged with no theme, layout or
     * font change.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pageView.onConfigChanged(false, false, false)
        }
    }
    /**
     * Posted by onResume and by each touch up or cancel; removed by a touch down and by onPause,
     * both of which clear every message on handler.
     */
    private val idleTimeoutTask = Runnable { stopReportTimer() }
    private val handler = Handler(Looper.getMainLooper())
    @JvmField var visible = true
    /**
     * Holds the subscriptions made by ensureSubscribe; onNewIntent clears them before subscribing
     * to the new view model, and onDestroy clears them at the end.
     */
    private val disposables = CompositeDisposable()
    // The ad delegate of the reader's ad page, the chapter end.
    val adsDelegate = LazyAdDelegate(this) { arrayListOf("chapter_end") }
    /**
     * Tab index 0 is the catalog and 1 the bookmarks; the pager adapter and onPageSelected rely on
     * that order.
     */
    private val tabTitles = arrayOf(R.string.catalog, R.string.bookmark)
    private val readLogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Set by the local READ_REPORT broadcast, received only between onResume and onPause,
            // and sent as is_real_read in the read_stop event.
            isRealRead = true
        }
    }
    /**
     * A lazy value is read once, so after onNewIntent replaces the intent this still gives the
     * first intent's source page; the same holds for sourcePosition.
     */
    private val sourcePage by lazy {
        intent?.getStringExtra("source_page") ?: "other"
    }
    private val sourcePosition by lazy {
        intent?.getStringExtra("source_position")
    }

    /**
     * Built in onCreate from the paints and saved options; its config is observed by this activity
     * and by pageView, and ReaderConfigs.save writes it back in each onPause.
     */
    private lateinit var layout: TextLayout
    private lateinit var statusHelper: StatusHelper
    private lateinit var bookmarkStatusHelper: StatusHelper
    private lateinit var bookIndexStatusHelper: StatusHelper
    private lateinit var indexAdapter: ReaderIndexAdapter
    private lateinit var bookmarkAdapter: BookmarkAdapter
    lateinit var viewModel: BookReaderViewModel

    /**
     * Chooses how load and parse move: 0 opens a chapter by id, 1 goes forward and -1 backward;
     * any other value matches no branch in either.
     */
    var navMode = 0
    /**
     * The id of the chapter the reader is on, taken from each chapterSubject emission and from
     * catalog clicks; unlocks, the buy and comment buttons, the bookmark filter and the catalog
     * scroll use it.
     */
    var chapterId = 0
    var bookId = 0
    /**
     * Holds the chapter number from the chapter_id extra or the second path number, 0 when absent;
     * it is only used to create BookReaderViewModel.
     */
    var chapterIndex = 0
    /**
     * While false and a chapter is ready, back shows ExitReadDialog instead of leaving at once.
     */
    var couponShown = false
    var flagUnused = false
    var sourceList: BookSource? = null
    @Volatile private var reportStartTime = 0L
    /**
     * Null whenever no timer runs; startReportTimer creates one only then, and stopReportTimer
     * cancels and resets it.
     */
    private var reportTimer: Timer? = null

    /**
     * Both animators are built at the end of onCreate from missionToast.width, which is read
     * before the first layout; the report observer sets the exit animator's values again from the
     * width current at that moment.
     */
    private lateinit var toastEnterAnimator: ObjectAnimator
    private lateinit var toastExitAnimator: ObjectAnimator

    /**
     * Set in onResume only when a chapter is ready; read_stop reports the milliseconds since then,
     * divided by 1000.
     */
    private var resumeTime: Long = 0
    var isRealRead = false
    // Set once the reader menu has added the book to the shelf.
    var addedToShelf = false

    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: CustomDrawerLayout
    lateinit var controllerView: PageControllerView2
    lateinit var pageView: BookPageView2
    private lateinit var indexList: ListView
    private lateinit var indexArea: View
    private lateinit var progressIndicator: View
    private lateinit var statusLayout: NewStatusLayout
    private lateinit var titleView: TextView
    private lateinit var guideStub: ViewStub
    private lateinit var missionToast: View
    private lateinit var missionImage: ImageView
    private lateinit var missionMessage: TextView
    private lateinit var buyView: View
    private lateinit var commentView: View
    private lateinit var magicIndicator: MagicIndicator
    private lateinit var viewPager: ViewPager
    private lateinit var bookmarkList: RecyclerView
    private lateinit var bookmarkStatusLayout: NewStatusLayout
    private lateinit var bookIndexStatusLayout: NewStatusLayout

    // The names the reader's views and handlers use for the members above.
    val mViewModel: BookReaderViewModel get() = viewModel
    val mProgressIndicator: View get() = progressIndicator
    val mControllerView: PageControllerView2 get() = controllerView
    val mPageView: BookPageView2 get() = pageView
    val mAdapter: ReaderIndexAdapter get() = indexAdapter
    val mReaderView: CustomDrawerLayout get() = drawerLayout
    val mIndexView: ListView get() = indexList
    /**
     * Throws a NullPointerException until initSubject has delivered the book into sourceList.
     */
    val mBook: BookSource get() = sourceList!!
    val mLayout: TextLayout get() = layout
    val mStateHelper: StatusHelper get() = statusHelper
    // Set once the first chapter is open; the report timer starts then.
    var ready = false
    fun preloadChapter() = preload()
    fun reportReadChapter(id: Int) = trackReadChapter(id)
    /**
     * Returns 0 both for the first chapter and for an id not in the catalog.
     */
    fun findChapterIndex(id: Int): Int = find(id)
    fun loadChapter(id: Int) = load(id)
    fun isReady(): Boolean = mReady
    // A reader showing a chapter stays open when an unlock dialog is cancelled.
    fun interceptFinish(): Boolean = mReady

    /**
     * Locking closed after every close means edge swipes never open the drawer; it opens only from
     * code. While open it is unlocked, so a swipe can close it.
     */
    override fun onDrawerClosed(view: View) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerOpened(view: View) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // The page title in the screen properties is the fixed string reader, matching
        // getScreenUrl and getPageName.
        return JSONObject().apply { put("\$title", "reader") }
    }

    override fun getScreenUrl(): String = "reader"

    /**
     * Any touch-down clears every pending message on the handler, and the matching up or cancel
     * re-arms the idle timeout. So the report timer stops only after five minutes with no touch,
     * and the next touch starts it again.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacksAndMessages(null)
                // Restarts reporting after an idle stop, with the first tick a minute later; while
                // a timer already runs or no chapter is ready, this call changes nothing.
                startReportTimer(TimeUnit.MINUTES.toMillis(1L))
            }
            // Only the first finger's down and up reach these branches, since extra fingers send
            // pointer actions; as each down cleared the old task, at most one task is pending.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                handler.postDelayed(idleTimeoutTask, IDLE_DELAY_MILLIS)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Scans the catalog in order, casting each item to Chapter, and returns the zero-based index
     * of the first match. With ids [11, 12, 13], find(13) gives 2 and find(99) gives 0.
     */
    private fun find(id: Int): Int {
        var position = 0
        for (chapter in indexAdapter.items) {
            if ((chapter as Chapter).id == id) {
                return position
            }
            position++
        }
        return 0
    }

    /**
     * Shows the loading indicator first; it is hidden again when refreshSubject or errorSubject
     * emits or mReady turns true. Mode 0 loads the chapter directly, while 1 and -1 request it
     * with that value as the third argument and keep the request in the view model's disposables.
     */
    private fun load(id: Int) {
        setLoadingVisible(true)
        when (navMode) {
            -1 -> viewModel.addDisposable(viewModel.requestChapter(id, -1, -1, true).subscribe())
            0 -> viewModel.loadChapter(true, id, 0L)
            1 -> viewModel.addDisposable(viewModel.requestChapter(id, -1, 1, true).subscribe())
        }
    }

    /**
     * Only the chapter_id value comes from id; the chapter code, both lock flags and free are read
     * from the view model's current chapter, so they describe id only when it is already current.
     * free is true for any vip value other than 1.
     */
    private fun trackReadChapter(id: Int) {
        val bookIdText = bookId.toString()
        val chapterIdText = id.toString()
        val chapterCode = viewModel.getCurrentChapter().chapterCode
        val isLastFree = viewModel.isNextChapterVip()
        val isFirstLocked = viewModel.isPreviousChapterFree()
        val free = viewModel.getCurrentChapter().vip != 1
        val properties = JSONObject()
        properties.put("book_id", bookIdText)
        properties.put("chapter_id", chapterIdText)
        properties.put("chapter_code", chapterCode)
        properties.put("is_last_free", isLastFree)
        properties.put("is_first_locked", isFirstLocked)
        properties.put("free", free)
        SensorsAnalytics.trackEvent("read_chapter", properties)
    }

    private fun preload() {
        // component5 of the current chapter is the item preloaded; when it is null nothing is
        // preloaded.
        val detail = viewModel.getCurrentChapter().component5()
        if (detail != null) {
            // Locked chapters are only preloaded for signed-in users.
            if (detail.vip == 1 && Injection.userId() == 0) {
                return
            }
            viewModel.preloadChapter(detail.id)
        }
    }

    /**
     * Runs after each chapterSubject emission has updated chapterId. Mode 0 loads that chapter
     * again with the first flag false; 1 and -1 load the next or previous chapter and skip
     * silently when there is none.
     */
    private fun parse() {
        when (navMode) {
            0 -> viewModel.loadChapter(false, chapterId, 0L)
            1 -> viewModel.getCurrentChapter().nextChapter?.let { viewModel.loadChapter(false, it.id, 0L) }
            -1 -> viewModel.getCurrentChapter().prevChapter?.let { viewModel.loadChapter(false, it.id, 0L) }
        }
    }

    /**
     * Without a data URI it reads the extras, where a missing or non-numeric value gives 0. With
     * one, the path must match /reader/<book>[/<chapter>] in full, else
     * /novel/read/<book>[/<chapter>] is searched anywhere: "/reader/42/7" gives 42 and 7,
     * "/reader/42" gives 42 and 0, "/m/novel/read/42" gives 42 and 0. A path matching neither
     * leaves bookId and chapterIndex as they were, and a digit run past Int range makes toInt
     * throw.
     */
    private fun parseIntentParams() {
        val data = intent.data
        if (data == null) {
            val bookIdExtra = intent.getStringExtra("book_id")
            val chapterIdExtra = intent.getStringExtra("chapter_id")
            bookId = bookIdExtra?.toIntOrNull() ?: 0
            chapterIndex = chapterIdExtra?.toIntOrNull() ?: 0
        } else {
            val path = data.path ?: ""
            val pattern = Pattern.compile("/reader/(\\d+)(?:/(\\d+))?")
            if (pattern.toRegex().matches(path)) {
                // The full-match check only tests the path; the matcher runs again to read the
                // groups.
                val matcher = pattern.matcher(path)
                if (matcher.find()) {
                    bookId = matcher.group(1)?.toInt() ?: 0
                    chapterIndex = matcher.group(2)?.toInt() ?: 0
                }
            } else {
                val matcher = Pattern.compile("/novel/read/(\\d+)(?:/(\\d+))?").matcher(path)
                if (matcher.find()) {
                    bookId = matcher.group(1)?.toInt() ?: 0
                    chapterIndex = matcher.group(2)?.toInt() ?: 0
                }
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden indicator also takes no layout space.
        progressIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * type is 1 for the batch dialog opened from unlockBatch and 0 for the buy button. When the
     * fragment calls the listener, the batch case shows the loading indicator early and both cases
     * go through onChapterUnlocked, which counts the unlock and reloads id.
     */
    private fun showBatchSubscribeDialog(id: Int, shouldBatch: Boolean) {
        val fragment = BatchSubscribeFragment()
        val arguments = Bundle()
        arguments.putInt("book_id", bookId)
        arguments.putInt("chapter_id", id)
        arguments.putInt("type", if (shouldBatch) 1 else 0)
        fragment.arguments = arguments
        fragment.setListener {
            if (shouldBatch) {
                setLoadingVisible(true)
            }
            onChapterUnlocked(id)
        }
        fragment.show(supportFragmentManager, "")
    }

    /**
     * Starts only when no timer exists and a chapter is ready. The first tick comes after delay
     * and then one each minute, on the Timer's own thread; every tick resets reportStartTime and
     * saves a full 60 seconds flagged true, so stopReportTimer later only adds the time since the
     * last tick.
     */
    fun startReportTimer(delay: Long) {
        if (reportTimer == null && mReady) {
            reportStartTime = SystemClock.elapsedRealtime()
            val timer = Timer("report")
            reportTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    reportStartTime = SystemClock.elapsedRealtime()
                    viewModelLazy.saveReadingTime(60, true)
                }
            }, delay, TimeUnit.MINUTES.toMillis(1L))
        }
    }

    private fun stopReportTimer() {
        val timer = reportTimer
        if (timer != null) {
            // Seconds since the start or the last tick, truncated and plus one: 42300 ms gives 42
            // + 1 = 43, and a stop right after a tick still saves 1.
            val seconds = ((SystemClock.elapsedRealtime() - reportStartTime) / 1000L).toInt() + 1
            viewModelLazy.saveReadingTime(seconds, false)
            // Cancelling and clearing the field lets the next startReportTimer create a fresh
            // timer.
            timer.cancel()
            reportTimer = null
        }
    }

    private fun onChapterUnlocked(id: Int) {
        if (controllerView.flag == 0) {
            com.bumptech.glide.c_2.I(window.decorView)
        }

        val bookIdText = bookId.toString()
        AnalyticsHolder.mFbLogger.logEvent(
            "fb_mobile_spent_credits",
            bundleOf("fb_content_type" to "product", "fb_content_id" to bookIdText)
        )

        // The stored count is read, raised by one and written back on every unlock, so each
        // AppsFlyer event fires once, when the count reaches 10 and when it reaches 50: a stored 9
        // becomes 10 and sends chapter_unlock_10.
        val chapterUnlockCount = AppSettings.mPreferences.getInt("chapter_unlock_count", 0) + 1
        if (chapterUnlockCount == 10) {
            AppsFlyerLib.getInstance()
                .logEvent(AnalyticsHolder.mContext, "chapter_unlock_10", emptyMap())
        } else if (chapterUnlockCount == 50) {
            AppsFlyerLib.getInstance()
                .logEvent(AnalyticsHolder.mContext, "chapter_unlock_50", emptyMap())
        }
        AppSettings.mPreferences.edit().putInt("chapter_unlock_count", chapterUnlockCount).apply()

        // Reloads the unlocked chapter with the current navMode, showing the loading indicator.
        load(id)
    }

    /**
     * Disposes the view model and drops all subscriptions, then enqueues the unique
     * ReadingReportWorker work with REPLACE, so a request of that name still pending is replaced
     * by this one, and unregisters the battery receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
        disposables.clear()
        androidx.work.impl.model.f_2.p()
        androidx.work.impl.model.f_2.d.beginUniqueWork(
            "ReadingReportWorker",
            ExistingWorkPolicy.REPLACE,
            androidx.work.impl.model.f_2.f("ReadingReportWorker", null)
        ).enqueue()
        unregisterReceiver(batteryReceiver)
    }

    override fun onBackPressed() {
        // With a chapter loaded, a popup configured for the current page, or the default page when
        // that is empty, is tried first, with exit_from_free when VIP is valid or the chapter has
        // vip 0 and exit_from_vip otherwise; if tryShowDetail returns true, back is consumed.
        if (viewModel.isChapterLoaded()) {
            val isFree: Boolean = viewModel.isVipValid() || viewModel.getCurrentChapter().vip == 0
            val page: String = if (currentPage.isNotEmpty()) currentPage else defaultPage
            val popupConfig = EmailUtils.actionDialogData
            val popup = popupConfig?.pops?.get(page) as app.popup.UserActionPop?
            if (page.isNotEmpty() &&
                popupConfig != null &&
                popup != null &&
                tryShowDetail(page, popup, if (isFree) "exit_from_free" else "exit_from_vip")
            ) {
                return
            }
        }

        controllerView.hideControlPanels(false)
        if (!couponShown && mReady) {
            val dialog = ExitReadDialog(this, 1)
            // Any dialog button closes the reader; button 1 first logs the wishlist events and
            // adds the book to the library.
            dialog.listener = DialogInterface.OnClickListener { _, which ->
                if (which == 1) {
                    val bookIdText = bookId.toString()
                    AnalyticsHolder.logAddToWishlist(bookIdText)
                    AnalyticsHolder.mAnalytics.tracker.logEvent(null, "add_to_wishlist")
                    AppsFlyerLib.getInstance()
                        .logEvent(AnalyticsHolder.mContext, "af_add_to_wishlist", null)
                    viewModel.bookRepository.addBookToLibrary(bookId)
                    super.onBackPressed()
                } else {
                    super.onBackPressed()
                }
            }
            dialog.show()
            return
        }
        super.onBackPressed()
    }

    /**
     * Subscribes the activity to each view-model subject through hide(), so it can only observe
     * them. It must run before viewModel.prepare, as onCreate and onNewIntent do, and every
     * subscription goes into disposables so a single clear ends them all.
     */
    private fun ensureSubscribe() {
        // After bursts of bookmarkSubject settle, the loaded chapter ids are merged into the
        // catalog's paid set, which only grows, and the catalog redraws.
        val subscribeIds = viewModel.bookmarkSubject
            .hide()
            .debounce(500L, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                indexAdapter.paidChapterIds.addAll(viewModel.loadedChapterIds)
                indexAdapter.notifyDataSetChanged()
            }
            .subscribe()
        val pageState = viewModel.refreshSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { setLoadingVisible(false) }
            // A load that fails before any chapter shows leaves the error view, whose retry prepares again.
            .doOnNext { if (it is domain.ErrorState && !mReady) statusHelper.showError() }
            .subscribe()
        // sourceList is set here, and mBook depends on it, along with the toolbar title.
        val book = viewModel.initSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sourceList = it; titleView.text = it.book.name }
            // The first chapter's cover page is drawn by the book's cover renderer, with the cover image once loaded.
            .doOnNext { pageView.pageRenderer = ChapterPageProvider(it.book, pageView.context) }
            .doOnNext {
                // Half the screen width at 3:4, as the cover target of the reader expects.
                val width = resources.displayMetrics.widthPixels / 2
                com.bumptech.glide.Glide.with(this).asBitmap().load(it.book.cover?.vert)
                    .into(com.dalnetec.ts.app.ui.share.ImageLoadTarget(this, width, width * 4 / 3))
            }
            .subscribe()
        // Each catalog emission replaces the whole list, which also hides the index list's loading
        // empty view once it has items.
        val catalog = viewModel.loadSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { chapters ->
                indexAdapter.items.clear()
                indexAdapter.items.addAll(chapters)
                indexAdapter.notifyDataSetChanged()
            }
            .subscribe()
        // The text is prepared on the emitting thread. The ready flag, tracking, page layout and
        // preloading run on the main thread.
        val chapterReady = viewModel.progressSubject
            .hide()
            .doOnNext(ChapterLayoutHandler(this)::invoke)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Setting mReady first hides the loading indicator, through its observer, before
                // ChapterReadyHandler runs.
                mReady = true
                ChapterReadyHandler(this)(it)
            }
            .subscribe()
        // chapterId must be set before parse, which reloads by that id in mode 0.
        val readLog = viewModel.chapterSubject
            .hide()
            .map { it.chapterId }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { id ->
                chapterId = id
                parse()
            }
            .subscribe()
        // Errors from this subject only hide the loading indicator; the error view comes from
        // refreshSubject.
        val subscriptionInfo = viewModel.errorSubject
            .hide()
            .doOnNext { setLoadingVisible(false) }
            .subscribe()
        // Opens the batch unlock dialog for the emitted chapter id.
        val unlockBatch = viewModel.unlockBatch
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { id -> showBatchSubscribeDialog(id, true) }
            .subscribe()
        // A finished subscription unlocks the chapter the reader is on.
        val subscribeBookResult = viewModel.subscribeSubject
            .hide()
            .filter { it.state == domain.FeedListEnd }
            .doOnNext { onChapterUnlocked(chapterId) }
            .subscribe()
        // The first map keeps only Bookmark items, or an empty list when data is not a list, and
        // the adapter shows them all. Then, on an io thread, the list is cut to the current
        // chapter; only a non-empty result with a ready chapter and no negative position redraws
        // the page: bookmarks for chapters 5 and 8 with chapterId 5 leave one, and a redraw
        // follows if its position is 0 or more.
        val bookmark = viewModel.mutedSubject
            .hide()
            .map { resource -> (resource.data as? List<*>)?.filterIsInstance<app.model.Bookmark>() ?: emptyList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bookmarks -> bookmarkAdapter.setNewData(bookmarks) }
            .observeOn(Schedulers.io())
            .map { bookmarks -> bookmarks.filter { it.chapterId == chapterId } }
            .filter { it.isNotEmpty() }
            .filter { mReady }
            .filter { list -> list.all { it.position >= 0 } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pageView.onConfigChanged(false, false, false) }
            .subscribe()
        // Kept only as a subscription; each emission is ignored.
        val chapterUnlocked = viewModel.subjectBus
            .hide()
            .doOnNext { }
            .subscribe()
        disposables.addAll(
            subscribeIds,
            catalog,
            book,
            pageState,
            chapterReady,
            subscriptionInfo,
            readLog,
            unlockBatch,
            subscribeBookResult,
            bookmark,
            chapterUnlocked
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Volume keys are consumed on key down, so the system volume does not change; the page
            // turns on key up.
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                true
            }
            KeyEvent.KEYCODE_BACK -> {
                // Back first closes the control panels when shown and only otherwise runs
                // onBackPressed.
                if (controllerView.isShown) {
                    controllerView.hideControlPanels(false)
                } else {
                    onBackPressed()
                }
                return true
            }
            KeyEvent.KEYCODE_MENU -> {
                if (controllerView.isShown) {
                    controllerView.hideControlPanels(false)
                } else {
                    controllerView.showControlPanels()
                }
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // The page turns only when the page view's state masked with 0x700 is not 256: a
                // state of 0x1100 masks to 0x100, which is 256, and blocks the turn, while 0x200
                // masks to 512 and allows it.
                if ((pageView.state and 0x700) != 256) {
                    pageView.drawPreviousBookmark()
                    pageView.previousPage()
                }
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if ((pageView.state and 0x700) != 256) {
                    pageView.drawNextBookmark()
                    pageView.nextPage()
                }
                return true
            }
            else -> return super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Starts over for the new intent: parse the ids, drop the old subscriptions before disposing
     * the old view model so none of its emissions reach the activity, clear the ready flag and the
     * catalog, then create, subscribe to and prepare a new view model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntentParams()
        disposables.clear()
        mReady = false
        indexAdapter.items.clear()
        indexAdapter.items.addAll(emptyList<Chapter>())
        indexAdapter.notifyDataSetChanged()
        viewModel.dispose()
        viewModel = BookReaderViewModel(bookId, chapterIndex)
        ensureSubscribe()
        viewModel.prepare()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through the same back handling, but the method still returns super's result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reader, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 reloads the current chapter with the first flag false, whatever the
        // result code.
        if (requestCode == 100) {
            setLoadingVisible(true)
            viewModel.loadChapter(false, chapterId, 0L)
        }
    }

    override fun onPause() {
        // Always stops the report timer and clears the idle timeout, saves the reader options and
        // unregisters the read report receiver; the read log, history work and read_stop event
        // only go out when a chapter is ready.
        super.onPause()
        stopReportTimer()
        handler.removeCallbacksAndMessages(null)
        if (mReady) {
            // Destructuring takes component1 and component2 of the current chapter as the id and
            // title for the read log.
            val (currentId, chapterTitle) = viewModel.getCurrentChapter()
            val currentPosition = pageView.currentChapter?.readPosition ?: 0
            val index = find(viewModel.getCurrentChapter().id)
            // The log stores the page view's read position, 0 without a current chapter, and the
            // chapter's catalog index from find; the save runs on an io thread and its result is
            // ignored.
            viewModel.bookRepository.saveReadLog(
                viewModel.bookId,
                currentId,
                chapterTitle,
                currentPosition.toInt(),
                index
            )
                .subscribeOn(Schedulers.io())
                .subscribe()

            // PostHistoryWorker receives the book id under the key id.
            val inputData = Data.Builder().putInt("id", bookId).build()
            val request = OneTimeWorkRequest.Builder(PostHistoryWorker::class.java)
                .setInputData(inputData)
                .build()
            androidx.work.impl.model.f_2.d.enqueue(request)

            val readTime = System.currentTimeMillis() - resumeTime
            // Catalog positions are zero-based, so a current chapter at index 4 of 20 gives 5 *
            // 100 / 20 = 25. An id missing from the catalog counts as the first chapter. An
            // empty catalog gives a progress of 0.
            val progress = if (indexAdapter.items.isEmpty()) 0f else (find(currentId) + 1) * 100.0f / indexAdapter.items.size
            val properties = JSONObject()
            properties.put("book_id", bookId.toString())
            properties.put("chapter_id", currentId.toString())
            properties.put("chapter_code", viewModel.getCurrentChapter().chapterCode)
            properties.put("read_progress", progress.roundToInt())
            // onResume resets a non-empty pendingRequestIds to the chapter current at that time,
            // so this count starts from that chapter.
            properties.put("read_chapters", viewModel.pendingRequestIds.size)
            properties.put("is_last_free", viewModel.isNextChapterVip())
            properties.put("is_first_locked", viewModel.isPreviousChapterFree())
            // Milliseconds since onResume in whole seconds: 95400 gives 95.
            properties.put("read_time", readTime / 1000)
            properties.put("is_last_chapter", viewModel.getCurrentChapter().nextChapter == null)
            properties.put("is_real_read", isRealRead)
            properties.put("user_first_read", viewModel.isLoading)
            properties.put("\$is_first_time", true)
            SensorsAnalytics.trackEvent("read_stop", properties)
        }
        ReaderConfigs.save(this, layout.config)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(readLogReceiver)
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.setLightStatusBar(window, false)
        // With no chapter ready yet, neither the timer nor the read start event begins here, and
        // resumeTime keeps its old value.
        if (mReady) {
            startReportTimer(TimeUnit.MINUTES.toMillis(1L))
            val readChapterIds = viewModel.pendingRequestIds
            // A non-empty list is reset to just the current chapter id; an empty one stays empty.
            if (readChapterIds.size > 0) {
                readChapterIds.clear()
                readChapterIds.add(viewModel.mCurrentChapter.id)
            }
            resumeTime = System.currentTimeMillis()
            SensorsAnalytics.trackReadStart(
                bookId.toString(),
                sourcePage,
                sourcePosition,
                viewModel.isLoading
            )
        }
        // Arms the idle stop even if the user never touches the screen.
        handler.postDelayed(idleTimeoutTask, IDLE_DELAY_MILLIS)
        if (controllerView.flag == 0) {
            com.bumptech.glide.c_2.I(window.decorView)
        } else {
            // With a flag other than 0 the control panels are raised above the page view instead.
            controllerView.bringToFront()
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(readLogReceiver, IntentFilter("elritix.intent.action.READ_REPORT"))
        // A signed-in user, with a non-zero id, also gets fresh user info; the request joins the
        // view model's disposables.
        if (Injection.userId() != 0) {
            viewModel.addDisposable(viewModel.requestUserInfo().subscribe())
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (controllerView.flag == 0) {
                com.bumptech.glide.c_2.I(window.decorView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reader_act)

        // All three paints draw anti-aliased, dithered, subpixel text; the title paint is also
        // fake bold.
        val paints = Paints()
        paints.textPaint = TextPaint()
        paints.paint = Paint()
        paints.titlePaint = TextPaint()
        paints.textPaint.apply {
            isLinearText = false
            isAntiAlias = true
            isDither = true
            isSubpixelText = true
        }
        paints.paint.apply {
            isLinearText = false
            isAntiAlias = true
            isDither = true
            isSubpixelText = true
        }
        paints.titlePaint.apply {
            isLinearText = false
            isAntiAlias = true
            isDither = true
            isFakeBoldText = true
            isSubpixelText = true
        }
        paints.extraPaint = TextPaint()

        // Restores the saved reader options, falling back to the theme defaults.
        val themeId = ReaderConfigs.preferences(this).getString("theme_id", "default.light")!!
        val theme = ThemeFactory.forThemeId(themeId)
        val defaults = ReaderConfigs.cachedConfig ?: ReaderConfigs.defaultConfig(theme)
        val config = ReaderOptions(theme)
        // Each option comes from the reader preferences, falling back to the cached config or,
        // without one, the theme's default config.
        config.primaryFontSize =
            ReaderConfigs.preferences(this).getInt("primary_font_size", defaults.primaryFontSize)
        config.secondaryFontSize =
            ReaderConfigs.preferences(this).getInt("secondary_font_size", defaults.secondaryFontSize)
        config.marginTop = ReaderConfigs.preferences(this).getInt("margin_top", defaults.marginTop)
        config.marginStart = ReaderConfigs.preferences(this).getInt("margin_start", defaults.marginStart)
        config.marginEnd = ReaderConfigs.preferences(this).getInt("margin_end", defaults.marginEnd)
        config.marginBottom =
            ReaderConfigs.preferences(this).getInt("margin_bottom", defaults.marginBottom)
        config.lineSpaceExtra =
            ReaderConfigs.preferences(this).getInt("line_space_extra", defaults.lineSpaceExtra)
        config.paragraphSpaceExtra =
            ReaderConfigs.preferences(this).getInt("paragraph_space_extra", defaults.paragraphSpaceExtra)
        config.headerMarginTop =
            ReaderConfigs.preferences(this).getInt("header_margin_top", defaults.headerMarginTop)
        config.headerMarginBottom =
            ReaderConfigs.preferences(this).getInt("header_margin_bottom", defaults.headerMarginBottom)
        config.marginTopExtra =
            ReaderConfigs.preferences(this).getInt("margin_top_extra", defaults.marginTopExtra)
        config.indent = ReaderConfigs.preferences(this).getBoolean("indent", defaults.indent)
        config.justify = ReaderConfigs.preferences(this).getBoolean("justify", defaults.justify)
        config.restoreTheme =
            ReaderConfigs.preferences(this).getString("restoreTheme", defaults.restoreTheme) ?: ""
        // A stored language is lowercased and compared with each LANG value; an unknown value
        // falls back to the default language.
        val langValue = ReaderConfigs.preferences(this).getString("lang", null)
        if (langValue != null) {
            val lang = OptionConfig.LANG.values().firstOrNull {
                it.value == langValue.lowercase(Locale.ENGLISH)
            }
            config.setLanguage(lang ?: defaults.language)
        } else {
            config.setLanguage(defaults.language)
        }
        layout = TextLayout(paints, config)

        toolbar = findViewById(R.id.toolbar)
        drawerLayout = findViewById(R.id.reader_layout)
        controllerView = findViewById(R.id.reader_controller)
        pageView = findViewById(R.id.reader_page_view)
        indexList = findViewById(R.id.reader_index)
        indexArea = findViewById(R.id.reader_index_view)
        progressIndicator = findViewById(R.id.reader_loading_indicator)
        statusLayout = findViewById(R.id.reader_status_layout)
        titleView = findViewById(R.id.reader_title)
        guideStub = findViewById(R.id.reader_guider)
        missionToast = findViewById(R.id.reader_mission_toast)
        missionImage = findViewById(R.id.read_mission_image)
        missionMessage = findViewById(R.id.read_mission_message)
        buyView = findViewById(R.id.reader_buy)
        commentView = findViewById(R.id.reader_comment_edit)
        magicIndicator = findViewById(R.id.magic_indicator)
        viewPager = findViewById(R.id.drawer_view_pager)
        bookmarkList = findViewById(R.id.bookmarks_list)
        bookmarkStatusLayout = findViewById(R.id.bookmark_status_layout)
        bookIndexStatusLayout = findViewById(R.id.reader_index_layout)

        // Both tab colours use the theme's text colour, so a tab's colour does not change with
        // selection; onConfigChanged refreshes them on a theme change.
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tabView = SimplePagerTitleView(context)
                tabView.text = getString(tabTitles[index])
                tabView.normalColor = layout.config.theme.textColor
                tabView.selectedColor = layout.config.theme.textColor
                tabView.setOnClickListener { viewPager.currentItem = index }
                return tabView
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // The pages are the two status layouts found above, catalog first; destroyItem does
        // nothing, so each page keeps its view for the activity's life.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = tabTitles.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                if (position == 0) bookIndexStatusLayout else bookmarkStatusLayout

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    // Opening the catalog tab scrolls to the current chapter, or to the top when
                    // find misses it.
                    indexList.setSelection(find(chapterId))
                }
            }
        })
        // Must precede the view model creation, which takes bookId and chapterIndex.
        parseIntentParams()
        // A non-empty report message is shown and the toast slides from its current width to
        // translationX 0; empty or null messages are ignored.
        viewModelLazy.reportResult.observe(this) { message ->
            if (!message.isNullOrEmpty()) {
                missionMessage.text = message
                toastExitAnimator.setFloatValues(missionToast.width.toFloat(), 0f)
                toastExitAnimator.start()
            }
        }
        viewModel = BookReaderViewModel(bookId, chapterIndex)
        ScreenUtils.enterImmersive(window)
        com.bumptech.glide.c_2.I(window.decorView)
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Above API 29 the controller's listener returns the insets unchanged, which replaces the
        // view's own inset handling.
        if (Build.VERSION.SDK_INT > 29) {
            controllerView.setOnApplyWindowInsetsListener { _, insets -> insets }
        }
        // The flag is cleared before the guide is inflated, so the guide appears only on the first
        // reader open, and a tap hides it.
        val firstOpen = AppSettings.mPreferences.getBoolean("reader_first_open", true)
        val editor = AppSettings.mPreferences.edit()
        editor.putBoolean("reader_first_open", false)
        editor.apply()
        if (firstOpen) {
            guideStub.inflate()
            findViewById<View>(R.id.reader_guider_layout)
                .setOnClickListener { it.visibility = View.GONE }
        }
        toolbar.setTitle("")
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setSupportActionBar(toolbar)
        val animation = AppSettings.flipAnimation()
        controllerView.setFlipAnimation(animation)
        pageView.setAnimatorRender(animation)
        // The catalog adapter starts with an empty item list and an empty paid id set, which the
        // catalog and bookmark subscriptions fill.
        val adapter = ReaderIndexAdapter()
        adapter.context = this
        adapter.items = ArrayList<Any?>()
        adapter.paidChapterIds = HashSet<Any?>()
        adapter.readerConfig = layout.config
        indexAdapter = adapter
        indexList.adapter = adapter
        bookmarkAdapter = BookmarkAdapter(layout.config)
        bookmarkList.layoutManager = LinearLayoutManager(this)
        bookmarkList.adapter = bookmarkAdapter
        titleView.setTextColor(layout.config.theme.textColor)
        // Overrides the margin_top_extra value restored above with the status bar height.
        layout.config.marginTopExtra = ScreenUtils.statusBarHeight()
        pageView.pageLayout = layout
        pageView.callback = this
        pageView.onMenuAreaClick = MenuAreaClickListener {
            controllerView.showControlPanels()
        }
        pageView.onChapterEndDrawableClickListener = MenuAreaClickListener {
            controllerView.hideControlPanels(false)
        }
        controllerView.setSettingBuilder(layout.config)
        controllerView.setOnClickListener {
            controllerView.hideControlPanels(false)
        }
        drawerLayout.addDrawerListener(this)
        // The loading view is the index list's empty view, so it shows whenever the catalog has no
        // items, as before the first loadSubject emission and after onNewIntent clears it.
        val loadingView = LayoutInflater.from(this)
            .inflate(R.layout.layout_loading_common, indexList, false)
        (indexList.parent as ViewGroup).addView(loadingView)
        indexList.emptyView = loadingView
        // The retry lambdas read the viewModel field when run, so after onNewIntent they prepare
        // the new view model.
        statusHelper = StatusHelper(statusLayout).apply {
            setOnRetryListener {
                viewModel.prepare()
            }
        }
        bookmarkStatusHelper = StatusHelper(bookmarkStatusLayout).apply {
            setEmptyState(R.drawable.reader_bookmark_empty, getString(R.string.reader_bookmark_empty))
            setOnRetryListener {
                viewModel.prepare()
            }
        }
        bookIndexStatusHelper = StatusHelper(bookIndexStatusLayout).apply {
            setOnRetryListener {
                viewModel.prepare()
            }
        }
        // A bookmark tap closes the drawer and loads its chapter at the saved position; a long tap
        // deletes it and consumes the event.
        bookmarkAdapter.setOnItemClickListener { _, _, position ->
            (bookmarkAdapter.getItem(position) as app.model.Bookmark?)?.let { item ->
                drawerLayout.closeDrawers()
                viewModel.loadChapter(true, item.chapterId, item.position.toLong())
            }
        }
        bookmarkAdapter.setOnItemLongClickListener { _, _, position ->
            bookmarkAdapter.getItem(position)?.let { viewModel.deleteBookmark(it as app.model.Bookmark) }
            true
        }
        statusHelper.setLoadingText(getString(R.string.hint_request_book_info))
        statusHelper.showLoading()
        controllerView.bringToFront()
        controllerView.setFlipAnimation(AppSettings.flipAnimation())
        indexArea.background = layout.config.theme.getIcon(this, true)
        statusLayout.background = layout.config.theme.getIcon(this, true)
        // Config changes reach this activity, for theme colours, and the page view.
        layout.config.addObserver(this)
        layout.config.addObserver(pageView)
        // A catalog tap switches to direct mode before loading, so parse later reloads the chosen
        // chapter by id.
        indexList.setOnItemClickListener { _, _, position, _ ->
            val chapter = indexAdapter.items[position] as Chapter
            drawerLayout.closeDrawers()
            navMode = 0
            chapterId = chapter.id
            load(chapter.id)
        }
        pageView.readerEventListener = ReaderChapterListener(this)
        controllerView.setCallback(ReaderChapterListener(this))
        buyView.setOnClickListener {
            showBatchSubscribeDialog(chapterId, false)
        }
        commentView.setOnClickListener {
            CommentEditDialogFragment.newInstance(bookId, chapterId)
                .show(supportFragmentManager, "")
        }
        drawerLayout.keepScreenOn = true
        // Reading value creates the ad delegate if needed; the activity then receives its
        // callbacks, including reward and ad config changes.
        adsDelegate.value.addInteractionCallback(this)
        ensureSubscribe()
        // Loaded once the streams are subscribed: the subjects keep nothing for late subscribers.
        viewModel.prepare()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver runs once right after
        // registering; ACTION_TIME_TICK then comes each minute.
        registerReceiver(batteryReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        })
        toastEnterAnimator = ObjectAnimator.ofFloat(
            missionToast,
            "translationX",
            0f,
            missionToast.width.toFloat())
        toastExitAnimator = ObjectAnimator.ofFloat(
            missionToast,
            "translationX",
            missionToast.width.toFloat(),
            0f)
    }

    /**
     * Only theme changes are handled here; layout and font changes are left to the page view,
     * which observes the same config.
     */
    override fun onConfigChanged(themeChanged: Boolean, layoutChanged: Boolean, fontChanged: Boolean) {
        if (themeChanged) {
            indexArea.background = layout.config.theme.getIcon(this, true)
            statusLayout.background = layout.config.theme.getIcon(this, true)
            titleView.setTextColor(layout.config.theme.textColor)
            (magicIndicator.navigator as CommonNavigator).adapter?.notifyDataSetChanged()
            bookmarkAdapter.notifyDataSetChanged()
        }
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onAdDismissed(page: String) {
    }

    override fun onBannerStateChanged(loadingState: LoadingState) {
    }

    /**
     * The reward clears the chapter-end drawable from the current, previous and next chapter and
     * redraws; the toast with the amount appears only when amount is above 0.
     */
    override fun onRewardEarned(amount: Int, page: String) {
        pageView.currentChapter?.chapterEndDrawable = null
        pageView.previousChapter?.chapterEndDrawable = null
        pageView.nextChapter?.chapterEndDrawable = null
        pageView.onConfigChanged(false, false, false)
        if (amount > 0) {
            Toasts.show(this, getString(R.string.ad_claimed_success, amount))
        }
    }

    override fun onImpression(page: String) {
    }

    override fun getPageName(): String = "reader"

    override fun onNativeStateChanged(loadingState: LoadingState) {
    }

    /**
     * Only the current chapter gets a new chapter-end drawable built from the chapter_end config
     * id; without that entry nothing changes.
     */
    override fun onAdConfigsChanged(configs: Map<String, AdConfig>) {
        val chapterEnd = configs["chapter_end"]
        if (chapterEnd != null) {
            pageView.currentChapter?.chapterEndDrawable = ChapterEndDrawable(layout, chapterEnd.id)
            pageView.onConfigChanged(false, false, false)
        }
    }
}
