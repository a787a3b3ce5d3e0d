/*
 * Shows the reader's bookshelf list, a recommendation banner and an ad card, all driven by a view
 * model that onAttach builds and starts. initData subscribes to three subjects. Shelf and graded
 * books both rebuild the adapter list, and recommendations fill the banner. The field lastGraded
 * lets each new graded batch replace the one before it at the front of the list. The ad delegate
 * reports back through the AdInteractionCallback methods, which show or hide the ad card; those
 * callbacks are registered only after the card views are bound in onViewCreated.
 */
package com.dalnetec.ts.app.ui.bookshelf.shelf

import app.model.AdConfig
import group.deny.ad.admob.LazyAdDelegate as appAd
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.h0_2
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DefaultItemAnimator
import ui.bookshelf.BaseShelfFragment
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfItemDecoration as ShelfItemDecoration
import broadcast.LocalBroadcasts
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.bookshelf.readlog.ReadLogItemLongClickListener
import com.dalnetec.ts.app.ui.widget.ShelfRecommendBannerView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.telrezo.app.analytics.SensorsAnalytics
import app.model.BookAndExtension
import app.model.Recommend2
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LoadingState
import org.json.JSONObject
import app.billing.ToastUtils

class ShelfFragment : BaseShelfFragment(), AdInteractionCallback {
    /**
     * Created in onAttach and disposed in onDetach; initData reads its subjects, so it relies on
     * onAttach having run first.
     */
    lateinit var mViewModel: ShelfViewModel

    /**
     * Keyed by the page name shelf_top, the same key onAdConfigsChanged looks up, with this
     * fragment passed as the second argument.
     */
    val mAdsFragment by appAd({ arrayListOf("shelf_top") }, this)
    lateinit var mAdsCard: CardView
    lateinit var mAdsTitle: TextView
    lateinit var mAdsToGo: TextView

    lateinit var mRecommendBanner: ShelfRecommendBannerView

    /**
     * The graded batch placed at the front last time, so the next batch can strip those rows by
     * equality before adding its own; it starts empty, so the first batch keeps every existing
     * row.
     */
    private var lastGraded: List<BookAndExtension> = emptyList()

    val userLoginReceiver = h0_2(this, 6)

    companion object {
        const val defaultPosition = 0
    }

    override fun initData() {
        // The rows of the latest graded books stay ahead of the shelf's own rows when those change,
        // as they do when the shelf pull runs beside the grade request; one the reader has put on the
        // shelf shows once, as the reader's own.
        mViewModel.bookshelfSubject.hide().subscribe({ books ->
            val own = books as List<BookAndExtension>
            // A null or non-list value gives an empty list, so then only the reader's own books
            // are shown.
            val graded = mViewModel.gradeSubject.value as? List<*> ?: emptyList<Any>()
            // For example, rows [G1, S1], graded [G1] and new own books [S1, S2] give [G1, S1,
            // S2]; if an own book shares G1's id, G1 is dropped and the own copy shows instead.
            refreshData(adapter.data.filter { it in graded && own.none { b -> b.book.id == it.book.id } } + own)
        })
            .let { subscription.add(it) }

        mViewModel.recommendSubject
            .hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ recommend ->
                showRecommend(recommend as Recommend2)
            }).let { subscription.add(it) }

        // Report each recommended library book, then show them ahead of the current shelf items
        mViewModel.gradeSubject
            .hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnNext { books ->
                for (book in books as List<BookAndExtension>) {
                    // Both ids are sent as strings built from the extension's fields.
                    val book_id = book.extension.bookId.toString()
                    val group_id = book.extension.groupId.toString()
                    val jsonObject = JSONObject().apply {
                        put("book_id", book_id)
                        put("group_id", group_id)
                    }
                    SensorsAnalytics.trackEvent("in_library_recommend_show", jsonObject)
                }
                // Earlier graded rows are matched by equality, not by id, so only rows equal to
                // the previous batch are removed.
                val own = this.adapter.data.filter { it !in lastGraded }
                lastGraded = books
                val templist = mutableListOf<BookAndExtension>()
                // A graded book whose id matches a remaining shelf row is left out. For example,
                // graded [A, B] and own [B2, C], where B2 has B's id, give [A, B2, C].
                templist.addAll(books.filter { g -> own.none { it.book.id == g.book.id } })
                // The current shelf items, without earlier recommended ones, are copied before
                // refreshData replaces them, so recommended books come first. For example, 2
                // recommended and 3 shelf books give 5 items, with the recommended ones at positions
                // 0 and 1. An empty adapter yields only the recommended books.
                if (own.isNotEmpty()) {
                    templist.addAll(own)
                }
                refreshData(templist)
            }
            .subscribe()
            .let { subscription.add(it) }
    }

    override fun createAdapter() = ShelfAdapter()

    override fun initListeners() {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        adapter.openLoadAnimation()
        adapter.setHeaderAndEmpty(true)

        recyclerView.addItemDecoration(ShelfItemDecoration())

        recyclerView.addOnItemTouchListener(
            ShelfItemClickListener(
                this@ShelfFragment
            )
        )
        recyclerView.addOnItemTouchListener(
            ReadLogItemLongClickListener(
                this@ShelfFragment, 1
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ShelfViewModel(
            AppStores.provideSyncRepository(),
            AppStores.provideBookRepository(),
            AppStores.provideReaderRepository(),
            AppStores.provideChapterRepository()
        )

        mViewModel.requestData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is inflated once and kept, so a returning fragment reuses the same views.
        if (rootView == null) {
            val view = inflater.inflate(R.layout.ts_shelf_frag_new, container, false)!!
            initViews(view)
            rootView = view
        }
        // Registered on every onCreateView call, matching the unregister in onDestroyView, so each
        // view lifetime holds one registration.
        LocalBroadcasts.getInstance(requireContext())
            .registerReceiver(userLoginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcasts.getInstance(requireContext()).unregisterReceiver(userLoginReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        // Disposed on detach to mirror its creation in onAttach; a later attach builds a fresh
        // view model.
        mViewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups read rootView, which onCreateView has already set, so the non-null
        // assertions depend on the layout containing each id.
        mRecommendBanner = rootView!!.findViewById(R.id.shelf_recommend_banner)!!
        mAdsCard = rootView!!.findViewById(R.id.ads_card)!!
        mAdsTitle = rootView!!.findViewById(R.id.ads_title)!!
        mAdsToGo = rootView!!.findViewById(R.id.ads_to_watch)!!
        // Registered after the card views are bound, because onAdConfigsChanged and onRewardEarned
        // write to these lateinit fields.
        mAdsFragment.addInteractionCallback(this)
        mAdsToGo.setOnClickListener(SwitchClickListener(this@ShelfFragment, 5))
        mRecommendBanner.setOnItemClickListener(BookshelfManager(this@ShelfFragment, 11))
    }

    override fun onBannerStateChanged(loadingState: LoadingState) {
    }

    // AdInteractionCallback
    override fun onAdDismissed(page: String) {
    }

    override fun onNativeStateChanged(loadingState: LoadingState) {
    }

    override fun onAdConfigsChanged(configs: Map<String, AdConfig>) {
        // A map without shelf_top leaves the card as it was; with it, the card shows only when the
        // delegate reports a ready ad, and its title comes from the config's pageTitle.
        val config = configs["shelf_top"]
        if (config != null) {
            if (mAdsFragment.hasReadyAd("shelf_top")) {
                mAdsCard.visibility = View.VISIBLE
                mAdsTitle.text = config.pageTitle
            } else {
                mAdsCard.visibility = View.GONE
            }
        }
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onImpression(page: String) {
    }

    override fun onRewardEarned(amount: Int, page: String) {
        // The card hides after any reward; the toast shows only for a positive amount, so a zero
        // or negative amount gives no message.
        mAdsCard.visibility = View.GONE
        if (amount > 0) {
            ToastUtils.showToast(requireContext(), getString(R.string.ad_claimed_success, amount))
        }
    }

    private fun showRecommend(recommend: Recommend2) {
        // An empty list hides the banner rather than leaving an empty one visible.
        if (recommend.data.isNotEmpty()) {
            mRecommendBanner.visibility = View.VISIBLE
            mRecommendBanner.setData(recommend.data)
        } else {
            mRecommendBanner.visibility = View.GONE
        }
    }
}
