/*
 * Shows one book's detail page. It gets the book id from an intent extra or a deep-link path,
 * builds a BookDetailViewModel for that id, and wires the view-model subjects and view clicks to
 * small handler objects that each receive this activity. Layout views are looked up lazily, so
 * none may be read before setContentView in onCreate. The view model is first created inside
 * ensureSubscribe at the end of onCreate, after bookId is final, and its detail request starts
 * when the window attaches. A native ad for the "detail" page is bound whenever the ad delegate
 * reports a config for that key, and onDestroy releases the ad, the subscriptions and the view
 * model.
 */
package com.dalnetec.ts.app.ui.bookdetail

import app.analytics.exposure.ExposureViewModel
import app.model.AdConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import cg.RxView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.comment.CommentDataRepository
import app.viewmodel.ViewModelFactory
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LazyAdDelegate
import group.deny.ad.admob.LoadingState
import group.deny.ad.admob.NativeEntry
import group.deny.reader.widget.PlainTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import app.model.Book
import analytics.AnalyticsHolder
import elritix.io.component.widget.ExpandableTextView
import elritix.io.component.widget.FlowLayout
import java.util.regex.Pattern

/**
 * Also serves as the AdInteractionCallback registered with adDelegate in onCreate; of the
 * callbacks, only onAdConfigsChanged does any work.
 */
class BookDetailActivity : BaseActivity(), AdInteractionCallback {

    var book: Book? = null

    /**
     * The ad currently bound to adMediumView; it is destroyed before a new one replaces it and
     * again in onDestroy.
     */
    private var nativeAd: NativeAd? = null
    var isAdLoaded = false

    /**
     * Each view field below resolves through findViewById on first read and caches the result, so
     * reading one before setContentView in onCreate would cache a missing view.
     */
    val shareView by lazy { findViewById<View>(R.id.book_detail_share) }
    val addView by lazy { findViewById<TextView>(R.id.book_detail_add) }
    val categoryView by lazy { findViewById<TextView>(R.id.book_detail_category) }
    val coverView by lazy { findViewById<ImageView>(R.id.book_detail_cover) }
    val descView by lazy { findViewById<ExpandableTextView>(R.id.book_detail_desc) }
    val descArrowView by lazy { findViewById<ImageView>(R.id.book_detail_desc_arrow) }
    val descTipView by lazy { findViewById<TextView>(R.id.book_detail_desc_tip) }
    val indexView by lazy { findViewById<View>(R.id.book_detail_index) }
    val latestChapterView by lazy { findViewById<TextView>(R.id.book_detail_latest_chapter) }
    val listView by lazy { findViewById<RecyclerView>(R.id.book_detail_list) }
    val praiseView by lazy { findViewById<View>(R.id.book_detail_praise) }
    val rewardView by lazy { findViewById<View>(R.id.book_detail_reward) }
    val titleView by lazy { findViewById<TextView>(R.id.book_detail_title) }
    val readView by lazy { findViewById<TextView>(R.id.book_detail_read) }
    val ratingView by lazy { findViewById<RatingBar>(R.id.book_detail_rating) }
    val ratingNumberView by lazy { findViewById<TextView>(R.id.book_detail_rating_number) }
    val toolbarTitleView by lazy { findViewById<TextView>(R.id.toolbar_title) }
    val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val containerView by lazy { findViewById<NestedScrollView>(R.id.book_detail_container) }
    val tagsView by lazy { findViewById<FlowLayout>(R.id.book_detail_tags) }

    val ageWarnIconView by lazy { findViewById<ImageView>(R.id.iv_age_warm) }

    val ageWarnView by lazy { findViewById<TextView>(R.id.tv_age_warn) }
    val authorView by lazy { findViewById<TextView>(R.id.tv_author) }
    val textNumView by lazy { findViewById<TextView>(R.id.tv_text_num) }

    /**
     * Stays -1 unless onCreate finds an id, in the extra or in a matching deep-link path.
     */
    var bookId = -1

    val adapter by lazy { BookDetailAdapter() }

    /**
     * Captures bookId on first read, so it must not be read before onCreate has set bookId; the
     * first read happens in ensureSubscribe, after the id is resolved.
     */
    val viewModel by lazy {
        BookDetailViewModel(
            bookId,
            AppStores.bookRepository(),
            AppStores.userRepository(),
            AppStores.chapterRepository(),
            CommentDataRepository(AppStores.commentStore),
            AppStores.searchRepository()
        )
    }

    /**
     * Holds every subscription made in ensureSubscribe; onDestroy clears it.
     */
    val disposable by lazy { CompositeDisposable() }

    val chapterLoadingView by lazy {
        findViewById<ShimmerFrameLayout>(R.id.book_chapter_loading)
    }

    val chapterLayout by lazy {
        findViewById<ConstraintLayout>(R.id.book_chapter)
    }

    val chapterTitleView by lazy { findViewById<TextView>(R.id.book_chapter_title) }
    val chapterContentView by lazy {
        findViewById<PlainTextView>(R.id.book_chapter_content)
    }

    val chapterButtonView by lazy {
        findViewById<TextView>(R.id.book_chapter_button)
    }

    val chapterShadowView by lazy {
        findViewById<View>(R.id.book_detail_chapter_shadow)
    }

    val chapterDividerView by lazy {
        findViewById<View>(R.id.banner_container_interval)
    }
    val chapterGroupView by lazy {
        findViewById<View>(R.id.book_first_chapter)
    }

    val commentView by lazy {
        findViewById<View>(R.id.book_detail_comment)
    }

    val descViewContainer by lazy {
        findViewById<View>(R.id.book_detail_desc_tip_view)
    }

    val adContainerView by lazy { findViewById<ConstraintLayout>(R.id.ad_container_root) }
    val adMediumView by lazy { findViewById<NativeAdView>(R.id.ad_medium_view) }
    val adBtnView by lazy { findViewById<AppCompatTextView>(R.id.ad_btn) }
    val advertisersNameView by lazy { findViewById<AppCompatTextView>(R.id.advertisers_name) }
    val adIconView by lazy { findViewById<AppCompatImageView>(R.id.ad_icon) }
    val adNameView by lazy { findViewById<AppCompatTextView>(R.id.ad_name) }
    val adBodyView by lazy { findViewById<AppCompatTextView>(R.id.ad_body) }
    val adMediaView by lazy { findViewById<MediaView>(R.id.media_view) }


    /**
     * The lambda yields the single page key "detail", the same key onAdConfigsChanged looks up;
     * the delegate itself is reached through value.
     */
    private val adDelegate = LazyAdDelegate(this) { arrayListOf("detail") }

    /**
     * Runs starter only when AppStores.getCoreCount() is above zero; otherwise it opens
     * LoginActivity and starter is dropped, not kept to run after a later login.
     */
    fun runIfLoggedIn(starter: () -> Unit) {
        if (AppStores.getCoreCount() > 0) {
            starter()
        } else {
            LoginActivity.start(this)
        }
    }

    /**
     * Left empty, like the other callbacks except onAdConfigsChanged.
     */
    override fun onRewardEarned(amount: Int, page: String) {
    }

    override fun onImpression(page: String) {
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onAdDismissed(page: String) {
    }

    override fun onBannerStateChanged(loadingState: LoadingState) {
    }

    /**
     * Acts only when the map holds a non-null entry under "detail"; if getAd returns anything
     * other than a NativeEntry, the current ad and its views stay as they were.
     */
    override fun onAdConfigsChanged(configs: Map<String, AdConfig>) {
        if (configs["detail"] != null) {
            val nativeEntry = adDelegate.value.getAd("detail")
            if (nativeEntry is NativeEntry) {
                // The previous ad is destroyed before the field is overwritten, so a repeated
                // config change does not keep the old ad alive.
                nativeAd?.destroy()
                nativeAd = nativeEntry.nativeAd
                // getAd consumes the entry, so the same ad is not handed out again.
                adContainerView.visibility = View.VISIBLE
                // The asset views are registered as NativeAdView slots before setNativeAd is
                // called, so the SDK can tie each slot to its view.
                adMediumView.callToActionView = adBtnView
                adMediumView.advertiserView = advertisersNameView
                adMediumView.iconView = adIconView
                adMediumView.headlineView = adNameView
                adMediumView.bodyView = adBodyView
                adMediumView.mediaView = adMediaView
                nativeAd?.let { na ->
                    // Reads the ad assets; the values are not used here.
                    na.headline
                    na.body
                    na.callToAction
                    na.advertiser
                    na.images.firstOrNull()?.uri.toString()
                    (adMediumView.headlineView as AppCompatTextView).text = na.headline
                    (adMediumView.bodyView as AppCompatTextView).text = na.body

                    val icon = na.icon
                    // With no icon the icon view is hidden, so an earlier ad's icon does not stay
                    // on screen.
                    if (icon != null) {
                        adMediumView.iconView?.visibility = View.VISIBLE
                        (adMediumView.iconView as AppCompatImageView).setImageDrawable(icon.drawable)
                    } else {
                        adMediumView.iconView?.visibility = View.GONE
                    }

                    val mediaContent = na.mediaContent
                    // When mediaContent is null the media view is left as it was; the crop scale
                    // type below is set either way.
                    if (mediaContent != null) {
                        adMediaView.setMediaContent(mediaContent)
                    }
                    adMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    (adMediumView.callToActionView as AppCompatTextView).text = na.callToAction
                    (adMediumView.advertiserView as AppCompatTextView).text = na.advertiser
                    // Called after every slot and text is filled; afterwards the advertiser,
                    // headline, icon and body views are disabled, while the call-to-action and
                    // media views stay enabled.
                    adMediumView.setNativeAd(na)
                    adMediumView.advertiserView?.isEnabled = false
                    adMediumView.headlineView?.isEnabled = false
                    adMediumView.iconView?.isEnabled = false
                    adMediumView.bodyView?.isEnabled = false
                }
            }
        }
    }

    override fun onNativeStateChanged(loadingState: LoadingState) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after onCreate has built the view model and subscribed to its subjects, so results
        // of this request reach handlers that are already listening.
        viewModel.requestDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_detail_frag)

        // Registers this activity for ad callbacks, which is how onAdConfigsChanged gets called.
        adDelegate.value.addInteractionCallback(this)

        val b = intent.getStringExtra("book_id")
        if (b == null) {
            // Deep links carry the book id in the path.
            intent.data?.run {
                // A null path is treated as empty, which matches neither pattern and leaves bookId
                // at -1.
                val path = path ?: ""
                val bookPattern = Pattern.compile("/book/(\\d+)")
                // matches requires the whole path to fit: "/book/123" gives 123, while
                // "/book/123/x" falls to the second pattern, finds nothing and leaves -1.
                if (bookPattern.toRegex().matches(path)) {
                    bookPattern.matcher(path).run {
                        if (find()) {
                            // group(1) holds only digits, so toInt fails only when the number is
                            // past Int range.
                            bookId = group(1)?.toInt() ?: 0
                        }
                    }
                } else {
                    // find accepts the pattern anywhere in the path, so "/en/novel/detail/45/"
                    // gives 45.
                    Pattern.compile("/novel/detail/(\\d+)").matcher(path).run {
                        if (find()) {
                            bookId = group(1)?.toInt() ?: 0
                        }
                    }
                }
            }
        } else {
            // An extra that is not a plain integer string makes toInt throw NumberFormatException.
            bookId = b.toInt()
        }

        // When no id was found, the logged event carries "-1".
        val byId = bookId.toString()
        val facebookLogger = AnalyticsHolder.mFbLogger
        facebookLogger.logEvent(
            "fb_mobile_content_view",
            bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to byId,
                "fb_currency" to "USD"
            )

        )


        with(toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            setNavigationOnClickListener { finish() }
        }
        listView.apply {
            // Three books per row; nested scrolling is off, so the outer NestedScrollView scrolls
            // the grid together with the rest of the page.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@BookDetailActivity.adapter
            isNestedScrollingEnabled = false
            // Both touch listeners see every touch on the grid.
            addOnItemTouchListener(BookDetailChildClickListener(this@BookDetailActivity))
            // A tap on a book of the grid opens its detail page.
            addOnItemTouchListener(SubscribeItemClickListener(this@BookDetailActivity, 3))
        }
        // Each bound grid book reports its showing.
        adapter.itemClickListener = { view, data -> BookDetailSetupComponents3(this)(view, data) }
        adapter.coverClickListener = { view, data -> BookDetailSetupComponents4(this)(view, data) }
        // Separate BookDetailScrollListener instances handle container scroll changes and
        // description toggles.
        containerView.setOnScrollChangeListener(BookDetailScrollListener(this))
        descView.setToggleListener(BookDetailScrollListener(this))
        ensureSubscribe()
    }

    private fun ensureSubscribe() {
        val model = viewModel
        // Subject emissions move to the main thread before their handlers touch views, and hide()
        // keeps handlers from casting back to the subject. The three description views feed one
        // merged stream, so a tap on any of them runs the same action.
        disposable.addAll(
            model.likeSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookDetailSetupBook(this)(it) },
            model.refreshSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookDetailShowBookExtension(this)(it) },
            model.messageSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookDetailSetupChapterDetail(this)(it) },
            model.deleteSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookDetailEnsureSubscribeRecommend(this)(it) },
            model.editSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookDetailEnsureSubscribeOtherBook(this)(it) },
            model.errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { BookDetailShowMessage(this)(it) },
            RxView.clicks(readView).subscribe { BookDetailEnsureSubscribeRead(this)(it) },
            RxView.clicks(addView).subscribe { BookDetailAddAction(this)(it) },
            RxView.clicks(shareView).subscribe { BookDetailEnsureSubscribeShare(this)(it) },
            RxView.clicks(praiseView).subscribe { BookDetailEnsureSubscribePraise(this)(it) },
            RxView.clicks(rewardView).subscribe { BookDetailEnsureSubscribeReward(this)(it) },
            RxView.clicks(commentView).subscribe { BookDetailCommentAction(this)(it) },
            RxView.clicks(indexView).subscribe { BookDetailIndexAction(this)(it) },
            Observable.mergeArray(RxView.clicks(descView), RxView.clicks(descTipView), RxView.clicks(descArrowView))
                .subscribe { BookDetailDescAction(this)(it) },
            RxView.clicks(descViewContainer).subscribe { BookDetailDescViewAction(this)(it) },
            RxView.clicks(chapterButtonView).subscribe { BookDetailChapterButtonAction(this)(it) }
        )
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy; clear() disposes every subscription, and a
        // later add to the container would still work.
        nativeAd?.destroy()
        super.onDestroy()
        disposable.clear()
        viewModel.dispose()
    }

    companion object {
        /** Opens the detail page of bookId; the id travels as the "book_id" string extra. */
        @JvmStatic
        fun start(context: Context, bookId: Int) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java).putExtra("book_id", bookId.toString())
            )
        }

        /**
         * launch and open are aliases that both go through start.
         */
        @JvmStatic
        fun launch(context: Context, bookId: Int) = start(context, bookId)

        @JvmStatic
        fun open(context: Context, bookId: Int) = start(context, bookId)

        /**
         * Static form of the instance runIfLoggedIn, for callers that hold the activity.
         */
        fun runIfLoggedIn(activity: BookDetailActivity, starter: () -> Unit) = activity.runIfLoggedIn(starter)
    }

    /**
     * Obtained through ViewModelProvider on first read, so one ExposureViewModel is kept for this
     * activity and survives configuration changes.
     */
    val saViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(4)).get(ExposureViewModel::class.java)
    }
    val tmpLocation = IntArray(2)

}
