/*
 * Shows the bookstore home screen as a single list made of stacked section adapters, sends item
 * clicks to book detail pages or deep links, and pages in more "guess you like" books. onAttach
 * asks the view model for home data. onViewCreated then builds the adapter chain (delegate
 * adapter, wrapped for load-more, attached to the list) and subscribes to two view-model subjects.
 * homeDataSubject rebuilds every section on success, and refreshSubject appends further pages to
 * the trailing book section. The subscriptions live in one CompositeDisposable that is cleared
 * with the view, while the view model itself is cleared only on detach.
 */
package com.dalnetec.ts.app.ui.bookstore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalnetec.ts.app.BasePageFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.ScrollToTopable
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.dynamicmodel.Event
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.data.StoreDataRepository
import com.elritix.domain.model.ActOperation

import app.analytics.exposure.ExposureViewModel
import app.click.ActOperationAdapter
import app.click.BannerAdapter
import app.click.ItemClickListener
import app.click.NavigationAdapter
import app.click.RecommendDelegateAdapter
import app.click.TitledBookSection
import loadmore.LoadMoreWrapper
import loadmoreimpl.LoadMoreAdapter
import app.navigation.DeepLinkRouter
import app.ui.binding.HomeRecommendBinding
import app.viewmodel.ViewModelFactory
import ui.status.StatusPresenter
import resource.ErrorState
import resource.FeedListEnd
import resource.LoadingState
import resource.SuccessState
import app.ui.MainThread
import analytics.AnalyticsHolder

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/**
 * Section adapters are given this fragment as their ItemClickListener, so every click in the list
 * arrives at onItemClick below.
 */
class HomeFragment : BasePageFragment(), ItemClickListener, ScrollToTopable {

    /**
     * The same "home" string is passed as the page value in the click tracking calls in
     * onItemClick.
     */
    override fun getPageName() = "home"

    /**
     * Set in onCreateView and nulled in onDestroyView, so the many `!!` reads below are valid only
     * while the view exists.
     */
    var binding: HomeRecommendBinding? = null

    private lateinit var mAdapter: RecommendDelegateAdapter
    /**
     * Created with an empty list in onViewCreated and appended as the last section on every
     * successful load; its book count is the offset for the next page request.
     */
    lateinit var mMoreAdapter: TitledBookSection
    /**
     * Its inner adapter, not mAdapter, is what the RecyclerView is given.
     */
    private lateinit var mLoadMoreAdapter: LoadMoreWrapper

    lateinit var mStateHelper: StatusPresenter

    /**
     * Built directly from repositories rather than through ViewModelProvider, so it lives exactly
     * as long as this fragment and must be cleared by hand in onDetach.
     */
    private val mViewModel by lazy {
        val dataRepository = StoreDataRepository(AppStores.coreStore)
        val chapterRepository = AppStores.provideChapterRepository()
        val readerRepository = AppStores.provideReaderRepository()
        HomeRecommendViewModel(dataRepository, chapterRepository, readerRepository)
    }
    /** The view model under the name the refresh listener reads it by. */
    val viewModel: HomeRecommendViewModel get() = mViewModel

    private val compositeDisposable = CompositeDisposable()

    /**
     * Scoped to this fragment through ViewModelProvider and created on first access.
     */
    val saViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(4)).get(ExposureViewModel::class.java)
    }

    /**
     * Sum of item counts across the recommend sections, recomputed on each successful load and
     * used as the sectionOffset of the trailing book section.
     */
    private var itemCount = 0 // 一页中所有item数

    /**
     * position is the position in mAdapter, and getAdapterAt resolves it to the section adapter
     * that owns it; integer is an index inside that section, and when it is null the BANNER,
     * BOOK_COLLECTION and ACT_CENTER cases do nothing.
     */
    override fun onItemClick(type: Event, position: Int, integer: Int?) {
        when (type) {
            Event.BANNER -> {
                val navigator = mAdapter.getAdapterAt(position)
                integer?.let {
                    val banner = navigator.getBannerItem(it)
                    // The link type is uppercased with the default locale so "book" and "BOOK"
                    // match alike; any other type falls through without action.
                    when (banner.linkType.uppercase(Locale.getDefault())) {
                        "BOOK" -> {
                            BookDetailActivity.start(requireContext(), banner.id)
                            SensorsAnalytics.trackItemClick(it, 0, null, "home", null, banner.id.toString())
                        }
                        "SCHEME" -> {
                            // When the router cannot open the link, the user is sent to the login
                            // screen instead.
                            if (!DeepLinkRouter().openUriString(requireContext(), banner.link, "")) {
                                LoginActivity.start(context)
                            }
                        }
                    }
                }
            }
            Event.MORE -> {
                val navigator = mAdapter.getAdapterAt(position)
                DeepLinkRouter().openUriString(requireContext(), navigator.getMoreAction())
            }
            Event.BOOK -> {
                val navigator = mAdapter.getAdapterAt(position)

                // findOffsetPosition turns the list-wide position into the index within this
                // section's own items.
                val id =
                    navigator.getBookItem(mAdapter.findOffsetPosition(position)).id
                BookDetailActivity.start(requireContext(), id)

                // A missing exposure record still logs the click, with both indices as 0 and no
                // recommend id.
                val record = mAdapter.findExposureEvent(position, id)
                SensorsAnalytics.trackItemClick(
                    record?.indexInGroup ?: 0,
                    record?.indexInPage ?: 0,
                    record?.recommendId,
                    "home",
                    null,
                    id.toString()
                )
            }
            Event.BOOK_COLLECTION -> {
                val navigator = mAdapter.getAdapterAt(position)
                integer?.let {
                    val id =
                        navigator.getBookItem(it).id
                    BookDetailActivity.start(requireContext(), id)
                }
            }
            Event.NAVIGATOR -> {
                val navigator = mAdapter.getAdapterAt(position)
                val url = navigator.getNavigationItem(mAdapter.findOffsetPosition(position)).appLink
                if (!DeepLinkRouter().openUriString(requireContext(), url, "")) {
                    LoginActivity.start(context)
                }
            }
            Event.TOPIC -> {
                val navigator = mAdapter.getAdapterAt(position)
                val url = navigator.getTopicItem(mAdapter.findOffsetPosition(position))
                if (!DeepLinkRouter().openUriString(requireContext(), url, "")) {
                    LoginActivity.start(context)
                }
            }
            Event.ACT_CENTER -> {
                val navigator = mAdapter.getAdapterAt(position)
                integer?.let {
                    val operation: ActOperation = navigator.getTopicBannerItem(it)
                    // opened takes the router's Boolean result through apply, so it is true only
                    // when the link was handled.
                    var opened = false
                    DeepLinkRouter().openUriString(requireContext(), operation.url, "").apply {
                        opened = this
                    }
                    // The banner-click analytics event is logged only for links that opened;
                    // otherwise login is shown.
                    if (opened) {
                        AnalyticsHolder.mFbLogger.a(
                            bundleOf("position" to "21", "event_id" to operation.id.toString()),
                            "event_banner_click"
                        )
                    } else {
                        LoginActivity.start(context)
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Data is requested as soon as the fragment attaches, before any view exists; the refresh
        // gesture and the error retry pass true instead.
        mViewModel.requestHomeData(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeRecommendBinding.bind(inflater.inflate(R.layout.home_recommend_frag, container, false))
        return binding!!.root
    }

    /**
     * clear() rather than dispose() leaves the composite usable, so onViewCreated can add fresh
     * subscriptions when the view is recreated.
     */
    override fun onDestroyView() {
        binding = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing here instead of in onDestroyView keeps the view model across view recreation.
        mViewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.refreshLayout.setScollUpChild(binding!!.recommendsList)

        val layoutManager = VirtualLayoutManager(requireContext())

        mMoreAdapter = TitledBookSection(
            getString(R.string.store_guess_you_like),
            ArrayList(),
            this
        )

        mAdapter = RecommendDelegateAdapter(layoutManager, true)
        mLoadMoreAdapter = LoadMoreWrapper.createWithAdapter(mAdapter).apply {
            setLoadMoreEnabled(true)
            adapter.showNoMore = true
        }

        binding!!.recommendsList.let {
            // Stable ids are copied from the inner adapter before the adapter is attached, because
            // RecyclerView rejects setHasStableIds once an adapter has observers.
            mLoadMoreAdapter.adapter.setHasStableIds(mLoadMoreAdapter.adapter.innerAdapter.hasStableIds())
            it.adapter = mLoadMoreAdapter.adapter
            it.layoutManager = layoutManager
        }

        // Sets up the empty and error views; retry repeats the home request with true.
        val stateHelper = StatusPresenter(binding!!.statusLayout).apply {
            showEmptyWithDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                mViewModel.requestHomeData(true)
            }
        }

        mStateHelper = stateHelper

        binding!!.refreshLayout.setOnRefreshListener {
            mViewModel.requestHomeData(true)
        }

        // Load the next page of "guess you like" books, offset by what is already shown
        mLoadMoreAdapter.adapter.onLoadMoreListener = LoadMoreAdapter.OnLoadMoreListener {
            // Offset equals the books already shown; with 20 books listed, the next page is
            // requested from 20.
            mViewModel.requestMoreRecommends(mMoreAdapter.books.size)
        }

        // hide() keeps subscribers from casting back to the subject, and observeOn moves handling
        // to the main thread because every branch touches views.
        val subscribeData = mViewModel.homeDataSubject.hide()
            .observeOn(MainThread.scheduler())
            .doOnNext { resource ->
                when (resource!!.state) {
                    SuccessState -> {
                        binding!!.refreshLayout.setRefreshing(false)
                        mStateHelper.showContent()
                        resource.data?.let { data ->
                            mAdapter.clear()
                            data.banners.map {
                                StoreModelHolder().apply { model = it }
                            }.let { mAdapter.addAdapter(BannerAdapter(it, this)) }
                            data.navigations.let { mAdapter.addAdapter(NavigationAdapter(it, this)) }
                            data.actOperationList.let { mAdapter.addAdapter(ActOperationAdapter(it, this)) }
                            itemCount = 0
                            data.recommends.forEachIndexed { index, recommend ->
                                mAdapter.addAdapter(
                                    BookTopicTracker.createRecommendAdapter(
                                        recommend.type,
                                        recommend,
                                        this
                                    ).apply {
                                        // Recommend sections report exposure with argument 1,
                                        // while the trailing book section uses 0.
                                        this.exposureListener = HomeExposureListener(this@HomeFragment, 1)
                                        this.sectionIndex = index
                                        this.sectionOffset = BookTopicTracker.computeSectionOffset(index, data.recommends)
                                        this.moduleName = recommend.posId.toString()
                                    }
                                )
                                // Only the first non-empty collection counts, in the order books,
                                // banners, topTags, category; sections with 6 books plus 3 banners
                                // and with 4 category items add 6 + 4 = 10.
                                itemCount += when {
                                    recommend.books.isNotEmpty() -> recommend.books.size
                                    recommend.banners.isNotEmpty() -> recommend.banners.size
                                    recommend.topTags.isNotEmpty() -> recommend.topTags.size
                                    recommend.category.isNotEmpty() -> recommend.category.size
                                    else -> 0
                                }
                            }
                            mMoreAdapter.let {
                                it.exposureListener = HomeExposureListener(this@HomeFragment, 0)
                                // The trailing section takes the last recommend's index, so with 5
                                // recommends it gets 4, and with none it gets 0.
                                it.sectionIndex = if (data.recommends.isNotEmpty()) data.recommends.size - 1 else 0
                                it.sectionOffset = itemCount
                                it.moduleName = "10000"
                            }
                            // The same instance is appended each time, so books it gathered from
                            // earlier pages stay in it after a reload.
                            mAdapter.addAdapter(mMoreAdapter)
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                    LoadingState -> {
                        mStateHelper.showLoading()
                    }
                    is ErrorState -> {
                        binding!!.refreshLayout.setRefreshing(false)
                        mStateHelper.showError()
                    }
                    else -> Unit
                }
            }
            .subscribe()

        // Emissions here are handled on whatever thread the subject emits on, since no observeOn
        // is applied.
        val refreshData = mViewModel.refreshSubject.hide()
            .hide()
            .doOnNext { resource ->
                val data = resource!!.data
                when (resource.state) {
                    SuccessState -> {
                        // A success carrying no data is treated like the end of the feed and turns
                        // off further loading.
                        if (data != null) {
                            mMoreAdapter.books.addAll(data)
                            mMoreAdapter.notifyDataSetChanged()
                        } else {
                            mLoadMoreAdapter.setLoadMoreEnabled(false)
                        }
                    }
                    LoadingState -> Unit
                    FeedListEnd -> {
                        mLoadMoreAdapter.setLoadMoreEnabled(false)
                    }
                    is ErrorState -> {
                        // Mark the footer as failed and turn off further loading
                        val loadState = mLoadMoreAdapter.adapter.state
                        // Runs only on the first error while the footer is not already failed;
                        // since failed is then true, enabled is computed as false, so a state that
                        // was enabled goes true to false and enabledChanged is set, and one
                        // already disabled stays unchanged.
                        if (!loadState.failed) {
                            loadState.failed = true
                            val footerAdapter = loadState.owner.adapter
                            footerAdapter.loadFailed = true
                            LoadMoreAdapter.notifyFooterChanged(footerAdapter)
                            val enabled = !loadState.failed
                            val wasEnabled = loadState.enabled
                            loadState.enabled = enabled
                            if (wasEnabled && !enabled) {
                                loadState.owner.adapter.enabledChanged = true
                            }
                        }
                    }
                    else -> Unit
                }
            }
            .subscribe()

        // Registering both subscriptions here lets onDestroyView stop them together.
        compositeDisposable.addAll(
            subscribeData,
            refreshData
        )
    }

    override fun scrollToTop() {
        // Jumps straight to the first item without a smooth scroll.
        binding!!.recommendsList.scrollToPosition(0)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
