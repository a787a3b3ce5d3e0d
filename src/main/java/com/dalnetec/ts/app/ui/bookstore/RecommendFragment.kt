/*
 * Shows the bookstore recommend page: a RecyclerView whose StoreAdapter is built from banner,
 * book-list, navigator, module, ad and "more" adapters, wrapped in a LoadMoreAdapter for paging.
 * Two view-model streams drive it. The book state rebuilds the whole adapter stack on each
 * success, and the more state appends pages to moreAdapter. Item clicks become detail screens,
 * Router forwards with a login fallback, and tracking events. The view model is started in
 * onAttach and the adapters are created in initRecyclerView before the listeners and subscriptions
 * that use them. Each onResume works out the user type, and the welfare list it loads may show one
 * dialog.
 */
package com.dalnetec.ts.app.ui.bookstore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalnetec.ts.app.BaseFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ads.AdInteractionListener
import com.dalnetec.ts.app.ads.AdResult
import com.dalnetec.ts.app.ads.AdsDelegateFragment
import com.dalnetec.ts.app.ui.MainActivity
import com.dalnetec.ts.app.ui.RecommendPresenter
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.dynamicmodel.Event
import com.dalnetec.ts.app.ui.search.SearchActivity
import com.evbetor.app.util.AppUtils
import com.evbetor.app.util.DateUtils
import com.evbetor.app.view.WelfareDialog
import com.elritix.xm.analysis.EventTracker
import adapters.AdsAdapter
import adapters.ModuleAdapter
import adapters.MoreAdapter
import adapters.OnItemClickListener
import adapters.StoreAdapter
import ads.NativeAd
import appconfig.AppConfigHolder
import databinding.RecommendBinding
import group.deny.app.analytics.Analytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import loadmore.LoadMoreAdapter
import model.AdConfig
import model.ModuleInfo
import model.MoreBook
import model.WelfareData
import resource.Resource
import resource.ResourceStatus
import router.Router
import state.StatusHelper
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecommendFragment : BaseFragment(), OnItemClickListener, MainActivity.ScrollToTopListener,
    AdInteractionListener {

    /**
     * Assigned in initRecyclerView from onViewCreated, so these are usable only after the view
     * exists and are reassigned on each view recreation.
     */
    private lateinit var stateHelper: StatusHelper
    private lateinit var moreAdapter: MoreAdapter
    private lateinit var adapter: StoreAdapter
    private lateinit var loadMoreAdapter: LoadMoreAdapter
    /**
     * Assigned only in initAdsFragment, which runs only when some module has adCount > 0.
     */
    private lateinit var adsFragment: AdsDelegateFragment
    private lateinit var adsAdapter: AdsAdapter

    /**
     * Kept so the previous ad can be destroyed when a new one arrives and when the view is
     * destroyed.
     */
    private var nativeAd: NativeAd? = null

    private var presenter: RecommendPresenter? = null

    /**
     * Lazy, so it is built on the first access in onAttach and lives as long as the fragment
     * instance, across view recreation.
     */
    private val viewModel: RecommendViewModel by lazy {
        RecommendViewModel(
            AppConfigHolder.api(),
            AppConfigHolder.preferences(),
            AppConfigHolder.cache(),
        )
    }

    private val disposables = CompositeDisposable()
    private var _binding: RecommendBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private fun onBookStateChanged(book: Resource<BookStoreData>) {
        handleBookState(book)
    }

    private fun onMoreStateChanged(more: Resource<List<MoreBook>>) {
        handleMoreState(more)
    }

    /**
     * Clears the accumulated more items so the next load-more offset starts again at 0, then asks
     * the view model to reload everything.
     */
    private fun onRetryClick(view: View) {
        stateHelper.showLoading()
        moreAdapter.items.clear()
        moreAdapter.notifyDataSetChanged()
        viewModel.refresh()
    }

    /**
     * Same reset as onRetryClick, with load-more enabled again, so load-more paging restarts from
     * offset 0 after a pull-to-refresh.
     */
    private fun onRefresh() {
        binding.refreshLayout.isRefreshing = true
        loadMoreAdapter.setLoadMoreEnabled(true)
        moreAdapter.items.clear()
        moreAdapter.notifyDataSetChanged()
        viewModel.refresh()
    }

    private fun onLoadMore() {
        // The offset is the count of items already shown; with 20 books loaded, the next request
        // is loadMore(20).
        val offset = moreAdapter.items.size
        viewModel.loadMore(offset)
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            SearchActivity.start(requireContext())
        }
        return true
    }

    override fun onAdsLoaded(adsItems: Map<String, AdResult>) {
        // Only the "book_store" placement is used. Other keys and non-native results are ignored.
        val result = adsItems["book_store"]
        if (result is AdResult.Native) {
            // The old ad is destroyed before the reference is replaced, so only one native ad is
            // held at a time.
            nativeAd?.destroy()
            nativeAd = result.nativeAd
            adsFragment.resetAndShowAd("book_store")
            adsFragment.refreshPage("book_store")
            adsAdapter.setNativeAd(nativeAd)
        }
    }

    override fun onAdsConfigLoaded(adsConfigs: Pair<String, AdConfig>) {
    }

    private fun onDataLoaded(list: List<WelfareData>) {
        showWelfareDialog(list)
    }

    /**
     * sectionPos selects the module inside StoreAdapter. For MORE, BOOK, NAVIGATOR and TOPIC,
     * findOffsetPosition turns it into an index within that module. BOOK_COLLECTION, BANNER and
     * ACT_CENTER use the listener's pos directly and do nothing when it is null.
     */
    override fun onItemClick(type: Event, sectionPos: Int, pos: Int?) {
        when (type) {
            Event.MORE -> {
                val module = adapter.getModule(sectionPos)
                Router().forward(requireContext(), module.moreUrl)
            }
            Event.BOOK -> {
                val module = adapter.getModule(sectionPos)
                val offsetPosition = adapter.findOffsetPosition(sectionPos)
                val book = module.getBookAt(offsetPosition)
                val map = mapOf(
                    "position" to module.index.toString(),
                    "book_id" to book.id.toString()
                )
                EventTracker.track("home_recommend_book", AppConfigHolder.pageInfo(), map)
                BookDetailActivity.start(requireContext(), book.id)
            }
            Event.BOOK_COLLECTION -> {
                val module = adapter.getModule(sectionPos)
                if (pos != null) {
                    val book = module.getBookAt(pos)
                    val map = mapOf("position" to module.index.toString(),
                        "book_id" to book.id.toString())
                    EventTracker.track("home_recommend_book", AppConfigHolder.pageInfo(), map)

                    BookDetailActivity.start(requireContext(), book.id)
                }
            }
            Event.NAVIGATOR -> {
                val module = adapter.getModule(sectionPos)
                val offsetPosition = adapter.findOffsetPosition(sectionPos)
                val navigatorItem = module.getNavigatorAt(offsetPosition)
                // Router.forward returning false means the URL was not handled, and this code then
                // opens the login screen.
                if (!Router().forward(requireContext(), navigatorItem.url)) {
                    LoginActivity.start(context)
                }
            }
            Event.TOPIC -> {
                val module = adapter.getModule(sectionPos)
                val offsetPosition = adapter.findOffsetPosition(sectionPos)
                val topicUrl = module.getTopicUrl(offsetPosition)
                if (!Router().forward(requireContext(), topicUrl)) {
                    LoginActivity.start(context)
                }
                // Tracked whether or not forwarding succeeded.
                val map = mapOf("position" to module.index.toString(), "url" to topicUrl)
                EventTracker.track("home_recommend_url", AppConfigHolder.pageInfo(), map)
            }
            Event.BANNER -> {
                val module = adapter.getModule(sectionPos)
                if (pos != null) {
                    val banner = module.getBanner(pos)
                    // The banner type is compared in upper case, so "book" and "Book" both match;
                    // any other type does nothing.
                    when (banner.type.uppercase(Locale.getDefault())) {
                        "BOOK" -> {
                            BookDetailActivity.start(requireContext(), banner.id)
                            val map = mapOf("book_id" to banner.id.toString())
                            EventTracker.track("banner_book", AppConfigHolder.pageInfo(), map)
                        }
                        "SCHEME" -> {
                            if (!Router().forward(requireContext(), banner.url)) {
                                LoginActivity.start(context)
                            }
                        }
                    }
                }
            }
            Event.ACT_CENTER -> {
                val module = adapter.getModule(sectionPos)
                if (pos != null) {
                    val activityItem = module.getActivityAt(pos)
                    val router = Router()
                    val forward = router.forward(requireContext(), activityItem.url)
                    // The analytics event is reported only when the forward succeeded; otherwise
                    // the login screen is opened.
                    if (forward) {
                        Analytics.reportEvent("21", activityItem.id.toString())
                    }
                    if (!forward) {
                        LoginActivity.start(context)
                    }
                }
            }
            else -> {}
        }
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started before any view exists; subscriptions are made later in onViewCreated.
        viewModel.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecommendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListeners()
        subscribeViewModel()
    }

    override fun onDestroyView() {
        _binding = null
        // Clearing the subscriptions here stops stream callbacks from reaching handlers that read
        // the now-null binding.
        disposables.clear()
        nativeAd?.destroy()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        userDisposable?.dispose()
        // The view model is cleared only on detach, because it outlives individual views.
        viewModel.clear()
        presenter?.dispose()
    }

    override fun onPause() {
        super.onPause()
        // The welfare work is stopped on pause; onResume builds a fresh presenter through
        // checkUserFreshness.
        presenter?.dispose()
        userDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        checkUserFreshness()
    }

    private fun subscribeViewModel() {
        // Both streams are observed on the main thread because their handlers update views and
        // adapters.
        val book =
            viewModel.bookState()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onBookStateChanged(it) }
                .subscribe()
        val more =
            viewModel.moreState()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onMoreStateChanged(it) }
                .subscribe()
        // Added to disposables so onDestroyView can drop both subscriptions together.
        disposables.addAll(book, more)
    }

    private fun initRecyclerView() {
        binding.refreshLayout.setScollUpChild(binding.recyclerView)

        // The same VirtualLayoutManager is given to StoreAdapter and set on the RecyclerView.
        val layout = VirtualLayoutManager(requireContext())
        moreAdapter =
            ModuleAdapter.createMoreAdapter(getString(R.string.store_guess_you_like), mutableListOf(), this)
        adapter = StoreAdapter(layout)
        // LoadMoreAdapter wraps StoreAdapter and is what gets attached to the RecyclerView, so it
        // adds the load-more footer after all module content.
        loadMoreAdapter = LoadMoreAdapter.with(adapter)
            .setLoadMoreEnabled(true)
            .setShowNoMoreEnabled(true)
        loadMoreAdapter.attachTo(binding.recyclerView)
        binding.recyclerView.layoutManager = layout
        // The error state's retry action is onRetryClick, which shows loading and reloads.
        stateHelper =
            StatusHelper(binding.homeRecommendStatus)
                .setEmptyState(R.drawable.ic_no_data, getString(R.string.state_list_empty))
                .setErrorState(getString(R.string.state_error), this::onRetryClick)

    }

    private fun initListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        loadMoreAdapter.setListener { onLoadMore() }
        binding.toolbar.inflateMenu(R.menu.home_menu)
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick)
    }

    override fun getPageName(): String = "store"

    private var userDisposable: Disposable? = null

    private fun checkUserFreshness() {
        // 1: new user or new install, 2: registered user no longer new, 0: guest no longer new
        val userType = AppConfigHolder.currentUser()?.let {
            // regTime is multiplied by 1000 before the freshness check, treating it as seconds;
            // the install time below is passed unconverted.
            val regTime = it.regTime() * 1000L
            if (DateUtils.isFreshMan(regTime)) {
                1
            } else {
                2
            }
        } ?: if (DateUtils.isFreshMan(AppUtils.installTime(requireContext()))) {
            1
        } else {
            0
        }

        // A new presenter is built for each resume with the current user type; its welfare stream
        // feeds showWelfareDialog on the main thread.
        presenter = RecommendPresenter(userType).also {
            it.start()
            userDisposable = it.welfare()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { list -> onDataLoaded(list) }
                .subscribe()
        }
    }

    private fun initAdsFragment() {
        // The child fragment manager keeps the tagged fragment across view recreation, so an
        // existing instance is reused and refreshed instead of a second one being added.
        if (childFragmentManager.findFragmentByTag("AdsDelegateFragment") == null) {
            adsFragment =
                AdsDelegateFragment.newInstance(listOf("book_store"))
            adsFragment.setAdListener(this)
            childFragmentManager
                .beginTransaction()
                .add(adsFragment, "AdsDelegateFragment")
                .commitNow()
        } else {
            adsFragment = childFragmentManager.findFragmentByTag("AdsDelegateFragment") as AdsDelegateFragment
            adsFragment.setAdListener(this)
            adsFragment.refreshPage("book_store")
        }
        // A new ads adapter is created on each call and becomes the one that onAdsLoaded feeds.
        adsAdapter = ModuleAdapter.createAdsAdapter()
    }

    private fun addModuleAdapters(modules: List<ModuleInfo>) {
        // Each module gets an adapter chosen by its viewType, and modules with adCount > 0 are
        // followed immediately by the ads adapter.
        modules.forEach {
            val adapter =
                ModuleAdapter.modelAdapter(
                    it.viewType,
                    it,
                    null,
                    this
                )
            this.adapter.addAdapter(adapter)
            if (it.adCount > 0) {
                initAdsFragment()
                this.adapter.addAdapter(adsAdapter)
            }
        }
    }

    private fun showWelfareDialog(list: List<WelfareData>) {
        // Times are in seconds. A welfare qualifies when now lies strictly between startTime and
        // endTime and it was not shown in the last 2 hours. For example, with lastShowTime one
        // hour ago it is skipped, and with three hours ago it is shown. Only the first match is
        // used.
        val welfare =
            list.find {
                it.startTime() < System.currentTimeMillis() / 1000 && System.currentTimeMillis() / 1000 < it.endTime() && !DateUtils.isWithin(
                    it.lastShowTime() * 1000L, 2, TimeUnit.HOURS)
            }
        if (welfare != null) {
            WelfareDialog.newInstance()
                .show(parentFragmentManager, welfare)
            Analytics.reportWelfareShow(welfareId = welfare.id().toString())
            // The shown welfare is saved with lastShowTime set to now in seconds, which starts its
            // 2-hour quiet window.
            presenter?.updateWelfare(
                welfare.copy(

                    lastShowTime = System.currentTimeMillis() / 1000
                )
            )
        }
    }

    private fun handleBookState(state: Resource<BookStoreData>) {
        when (state.status) {
            ResourceStatus.Loading -> stateHelper.showLoading()
            is ResourceStatus.Error -> {
                binding.refreshLayout.isRefreshing = false
                stateHelper.showError()
            }
            ResourceStatus.Success -> {
                binding.refreshLayout.isRefreshing = false
                stateHelper.showContent()
                // With null data, the content state is shown but the adapter stack is left as it
                // was.
                state.data?.let { data ->
                    adapter.clear()
                    adapter.addAdapter(
                        ModuleAdapter.bannerAdapter(
                            data.banners().map { BannerItem(it) },
                            this
                        )
                    )
                    adapter.addAdapter(
                        ModuleAdapter.bookListAdapter(
                            data.books(),
                            true,
                            this
                        )
                    )
                    adapter.addAdapter(ModuleAdapter.navigatorAdapter(data.navigators(), this))
                    addModuleAdapters(data.modules())
                    adapter.addAdapter(moreAdapter)

                    adapter.notifyDataSetChanged()

                }
            }
            ResourceStatus.Complete -> {}
        }
    }

    private fun handleMoreState(state: Resource<List<MoreBook>>) {
        when (state.status) {
            ResourceStatus.Loading -> {}
            is ResourceStatus.Error -> loadMoreAdapter.setLoadFailed(true)
            // A success with null data disables further loading. A success with an empty list
            // appends nothing and leaves load-more enabled.
            ResourceStatus.Success -> state.data?.let {
                moreAdapter.items.addAll(it)
                moreAdapter.notifyDataSetChanged()
            } ?: loadMoreAdapter.setLoadMoreEnabled(false)
            // Complete marks the end of paging, so the footer stops requesting more.
            ResourceStatus.Complete -> loadMoreAdapter.setLoadMoreEnabled(false)
        }
    }

    companion object {
        /**
         * Factory with no arguments, so callers need no Bundle.
         */
        fun create(): RecommendFragment = RecommendFragment()
    }
}
