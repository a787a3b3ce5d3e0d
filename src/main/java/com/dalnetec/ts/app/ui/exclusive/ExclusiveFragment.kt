/*
 * Shows one channel's recommendation page as a single list: a delegate adapter holds one section
 * per recommend module, then a trailing "guess you like" section that grows page by page through a
 * load-more footer. onViewCreated builds the adapter chain, the status presenter and the
 * listeners, then subscribes to two view model streams. homeDataSubject rebuilds every section on
 * success, and recommendSubject appends books to the trailing section or stops load-more. Clicks
 * from any section come back through onItemClick, which finds the section by list position and
 * then opens a book or routes a link, showing login when routing fails.
 */
package com.dalnetec.ts.app.ui.exclusive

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
import com.evbetor.app.injection.RepositoryProvider as Injection
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.data.StoreDataRepository
import app.ui.binding.HomeRecommendBinding
import app.analytics.exposure.ExposureViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlin.Pair
import loadmore.LoadMoreWrapper
import loadmoreimpl.LoadMoreAdapter
import app.click.ItemClickListener
import app.click.RecommendDelegateAdapter
import app.click.TitledBookSection
import resource.ComponentLoading
import resource.ErrorState
import resource.FeedListEnd
import resource.SuccessState
import app.navigation.DeepLinkRouter
import ui.status.StatusPresenter
import analytics.AnalyticsHolder
import app.viewmodel.ViewModelFactory

class ExclusiveFragment : BasePageFragment(), ItemClickListener, ScrollToTopable {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on
     * running inside that window.
     */
    var binding: HomeRecommendBinding? = null
    private lateinit var mAdapter: RecommendDelegateAdapter
    lateinit var mMoreAdapter: TitledBookSection
    private lateinit var mLoadMoreAdapter: LoadMoreWrapper
    lateinit var mStateHelper: StatusPresenter


    /**
     * A missing argument gives an empty id, which is still passed to the view model constructor.
     */
    private val channelId by lazy { arguments?.getString("channel_id") ?: "" }
    /**
     * Used as the page name in click tracking; with no channel_name argument it is just
     * "channel_".
     */
    private val channelName by lazy { "channel_${arguments?.getString("channel_name") ?: ""}" }
    override fun getPageName() = channelName

    /**
     * Built directly rather than through ViewModelProvider, so it belongs to this fragment
     * instance and is created on first use by a listener or subscription.
     */
    private val mViewModel: ExclusiveViewModel by lazy {
        ExclusiveViewModel(StoreDataRepository(Injection.coreStore), channelId)
    }
    /** The view model and the load-more wrapper under the names the refresh listener reads them by. */
    val viewModel: ExclusiveViewModel get() = mViewModel
    val loadMoreAdapter: LoadMoreWrapper get() = mLoadMoreAdapter
    /**
     * Cleared rather than disposed in onDestroyView, so a recreated view can add new subscriptions
     * to the same container.
     */
    private val disposables = CompositeDisposable()

    val saViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(4)
        ).get(ExposureViewModel::class.java)
    }

    /**
     * Running total of items across the home modules, reset on each successful home load and then
     * used as the trailing section's offset; modules with 3 books, 5 navigations and 2 banners
     * give 10.
     */
    var itemCount  = 0

    /**
     * position is an index into the whole delegate adapter: getAdapterAt picks the section, and
     * findOffsetPosition turns it into an index inside that section. For BANNER, BOOK_COLLECTION
     * and ACT_CENTER the inner index comes in extra instead, and a null extra makes the click do
     * nothing.
     */
    override fun onItemClick(type: Event, position: Int, extra: Int?) {
        when (type) {
            Event.BANNER -> {
                val store = mAdapter.getAdapterAt(position)
                extra?.let {
                    store.getBannerItem(it).apply {
                        // Compared upper-cased, so "book" and "Book" both match; any other link
                        // type is ignored.
                        when (linkType.uppercase(Locale.getDefault())) {
                            "BOOK" -> {
                                BookDetailActivity.start(requireContext(), bookId)
                                // For banners the banner index is the first tracking argument, and
                                // no recommend id is sent.
                                SensorsAnalytics.trackItemClick(
                                    it,
                                    0,
                                    null,
                                    getPageName(),
                                    null,
                                    bookId.toString()
                                )
                            }
                            "SCHEME" -> {
                                val success = DeepLinkRouter().openUriWithSource(
                                    requireContext(), link,""
                                )
                                // A false result from the router opens the login screen instead;
                                // the NAVIGATOR, TOPIC and ACT_CENTER branches follow the same
                                // pattern.
                                if (!success) {
                                    LoginActivity.start(context)
                                }
                            }
                        }
                    }
                }
            }
            Event.MORE -> {
                // The section's more action is routed as a plain URI string, with no login
                // fallback.
                mAdapter.getAdapterAt(position).getMoreAction().let {
                    DeepLinkRouter().openUriString(requireContext(), it)
                }
            }
            Event.BOOK -> {
                mAdapter.getAdapterAt(position).getBookItem(mAdapter.findOffsetPosition(position)).id.let {
                    BookDetailActivity.start(requireContext(), it)
                    // A null exposure event leaves both indices at 0 and the recommend id null in
                    // the tracking call below.
                    val event = mAdapter.findExposureEvent(position, it)

                   SensorsAnalytics.trackItemClick(
                        event?.indexInGroup ?: 0, event?.indexInPage ?: 0, event?.recommendId, getPageName(), null, it.toString()
                    )
                }
            }
            Event.BOOK_COLLECTION -> {
                val store = mAdapter.getAdapterAt(position)
                extra?.let {
                    // Here extra is used directly as the book index; findOffsetPosition is not
                    // applied.
                    BookDetailActivity.start(requireContext(), store.getBookItem(it).id)
                }
            }
            Event.NAVIGATOR -> {
                mAdapter.getAdapterAt(position).getNavigationItem(mAdapter.findOffsetPosition(position))
                    .let {
                        val success = DeepLinkRouter().openUriWithSource(requireContext(), it.appLink,"")
                        if (!success) {
                            LoginActivity.start(context)
                        }
                    }
            }
            Event.TOPIC -> {
                mAdapter.getAdapterAt(position).getTopicItem(mAdapter.findOffsetPosition(position)).let {
                    val success = DeepLinkRouter().openUriWithSource(requireContext(), it,"")
                    if (!success) LoginActivity.start(context)
                }
            }
            Event.ACT_CENTER -> {
                val store = mAdapter.getAdapterAt(position)
                extra?.let {
                    store.getTopicBannerItem(it).apply {
                        val ret = DeepLinkRouter().openUriWithSource(requireContext(), url,"")
                        // The banner click is logged only when routing succeeded; a failure leads
                        // to login at the check below instead.
                        if (ret) {
                            val eventId = id.toString()
                            AnalyticsHolder.mFbLogger.a(
                                bundleOf(
                                    Pair("position", "21"),
                                    Pair("event_id", eventId)
                                ), "event_banner_click"
                            )
                        }

                        if (!ret) {
                            LoginActivity.start(context)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment machinery attaches the
        // returned root.
        val b = HomeRecommendBinding.bind(
            inflater.inflate(
                R.layout.home_recommend_frag,
                container,
                false
            )
        )
        binding = b
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is dropped and the subscriptions are cleared together, so no stream callback
        // reaches a null binding after the view is gone.
        binding = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshLayout.setScollUpChild(binding!!.recommendsList)

        val layoutManager = VirtualLayoutManager(requireContext())
        val store = RecommendDelegateAdapter(layoutManager, true)
        mAdapter = store



        // Created once per view with an empty list and re-added at the end of every home rebuild,
        // so the books it has already collected stay when the page refreshes.
        mMoreAdapter = TitledBookSection(getString(R.string.store_guess_you_like), ArrayList(), this)

        // The load-more wrapper sits around the delegate adapter, and the list is given the
        // wrapper's inner adapter, so the footer row follows all sections.
        mLoadMoreAdapter = LoadMoreWrapper.createWithAdapter(store).apply {
            setLoadMoreEnabled(true)
            adapter.showNoMore = true
        }

        val loadMore = mLoadMoreAdapter.adapter
        // Mirrors the inner adapter's stable-id setting so the wrapper does not disagree with the
        // sections it wraps.
        loadMore.setHasStableIds(loadMore.innerAdapter.hasStableIds())
        binding!!.recommendsList.adapter = mLoadMoreAdapter.adapter
        binding!!.recommendsList.layoutManager = layoutManager
        mStateHelper = StatusPresenter(binding!!.statusLayout).apply {
            showEmptyWithDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                mViewModel.requestHomeData(true)
            }
        }

        binding!!.refreshLayout.setOnRefreshListener {
            mViewModel.requestHomeData(false)
        }
        mLoadMoreAdapter.adapter.onLoadMoreListener = LoadMoreAdapter.OnLoadMoreListener {
            // The offset is the number of books already in the trailing section; after two pages
            // of 20 the next request starts at 40.
            mViewModel.requestMoreRecommends(mMoreAdapter.books.size)
        }



        // hide() exposes the subjects as plain Observables; all UI work runs in doOnNext on each
        // emitted resource.
        disposables.addAll(
            mViewModel.homeDataSubject.hide()
                .doOnNext { resource ->
                    when (resource.state) {
                        SuccessState -> {
                            // The refresh spinner is stopped on both success and error, so a
                            // pull-to-refresh always ends.
                            binding!!.refreshLayout.setRefreshing(false)
                            mStateHelper.showContent()
                            val data = resource.data
                            // A success with null data shows content but leaves the existing
                            // sections untouched.
                            if (data != null) {
                                // Clearing first keeps repeated successful loads from stacking
                                // duplicate sections.
                                mAdapter.clear()
                                itemCount = 0
                                for (index in data.indices) {
                                    val recommend = data[index]
                                    // Each module's section is built from its type; sectionIndex
                                    // is the module's index and sectionOffset is computed from the
                                    // index and the full module list.
                                    val layoutHelper = BookTopicTracker.createRecommendAdapter(recommend.type, recommend, this)
                                    layoutHelper.exposureListener = ExclusiveItemListener(this, 1)
                                    layoutHelper.sectionIndex = index
                                    layoutHelper.sectionOffset =
                                        BookTopicTracker.computeSectionOffset(
                                            index,
                                            data
                                        )
                                    layoutHelper.moduleName = data[index].posId.toString()
                                    mAdapter.addAdapter(layoutHelper)

                                    // only the first non-empty item list of a module is counted
                                    when {
                                        recommend.books.isNotEmpty() -> itemCount += recommend.books.size
                                        recommend.navigations.isNotEmpty() -> itemCount += recommend.navigations.size
                                        recommend.banners.isNotEmpty() -> itemCount += recommend.banners.size
                                        recommend.topics.isNotEmpty() -> itemCount += recommend.topics.size
                                    }
                                }

                                val moreAdapter = mMoreAdapter
                                moreAdapter.exposureListener = ExclusiveItemListener(this, 0)
                                // The trailing section takes the last module's index (4 modules
                                // give 3), or 0 when there are none; its offset is the item total
                                // counted above.
                                moreAdapter.sectionIndex = if (data.isNotEmpty()) data.size - 1 else 0
                                moreAdapter.sectionOffset = itemCount
                                moreAdapter.moduleName = "10000"
                                mAdapter.addAdapter(moreAdapter)
                                // A single full notify after all sections are added, instead of
                                // one per section.
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                        ComponentLoading -> mStateHelper.showLoading()
                        is ErrorState -> {
                            binding!!.refreshLayout.setRefreshing(false)
                            mStateHelper.showError()
                        }
                        else -> {}
                    }
                }
                .subscribe(),

            mViewModel.recommendSubject.hide()
                .doOnNext { resource ->
                    when (resource.state) {
                        SuccessState -> {
                            val data = resource.data
                            if (data != null) {
                                val moreAdapter = mMoreAdapter
                                // Each page replaces the title and appends its books, so earlier
                                // pages stay in the list.
                                moreAdapter.title = data.name
                                moreAdapter.books.addAll(data.books)
                                moreAdapter.notifyDataSetChanged()
                            } else {
                                // A success with no data turns load-more off without refreshing
                                // the footer.
                                mLoadMoreAdapter.setLoadMoreEnabled(false)
                            }
                        }
                        ComponentLoading -> {}
                        FeedListEnd -> {
                            // Turns load-more off and redraws the footer; showNoMore was set when
                            // the wrapper was built.
                            mLoadMoreAdapter.setLoadMoreEnabled(false)
                            LoadMoreAdapter.notifyFooterChanged(
                                mLoadMoreAdapter.adapter.state.owner.adapter as LoadMoreAdapter
                            )
                        }
                        is ErrorState -> {
                            // mark the footer as failed and stop further load-more requests
                            val loadState = mLoadMoreAdapter.adapter.state
                            // Repeated errors do nothing while failed stays true.
                            if (!loadState.failed) {
                                loadState.failed = true
                                val footer = loadState.owner.adapter as LoadMoreAdapter
                                footer.loadFailed = true
                                LoadMoreAdapter.notifyFooterChanged(footer)
                                // failed was just set true, so enabled is always false here;
                                // enabledChanged is set only when load-more was on before, for
                                // example true becoming false.
                                val enabled = !loadState.failed
                                val wasEnabled = loadState.enabled
                                loadState.enabled = enabled
                                if (wasEnabled && !enabled) {
                                    (loadState.owner.adapter as LoadMoreAdapter).enabledChanged = true
                                }
                            }
                        }
                        else -> {}
                    }
                }
                .subscribe()

        )
    }

    override fun scrollToTop() {
        // Jumps to the first adapter position without animation.
        binding!!.recommendsList.scrollToPosition(0)
    }

    companion object {
        const val NO_OFFSET = 0
    }

}
