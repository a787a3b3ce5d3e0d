/*
 * Shows search results for one keyword, with a row of status filters and a row of sort filters
 * above a paged list. The keyword comes from the arguments in onCreate, and onViewCreated wires
 * everything to one stream, viewModel.keywordSubject. Each item in that stream carries a state and
 * an optional page, and the handler drives the list adapter and the StatusPresenter. New searches
 * go through search(). Filter taps and pull-to-refresh go through searchWithSelectedFilters(), and
 * load-more goes through requestSearchResult(). Each filter layout's tag holds the selected index,
 * and isNewSearch tells the next success to drop old rows, so buildFilterViews() must set the tags
 * before any handler reads them.
 */
package com.dalnetec.ts.app.ui.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.ts.app.EvbetorApp
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.boutique.ItemActionListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.SearchResultBinding
import errors.ErrorMessages
import app.analytics.exposure.ExposureViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import resource.ComponentLoading
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import ui.status.StatusPresenter
import app.billing.ToastUtils
import app.viewmodel.ViewModelFactory

class SearchFragment : Fragment() {

    /**
     * Set in onCreateView and read with !! everywhere, so it is only usable while the view exists.
     */
    var binding: SearchResultBinding? = null
    private lateinit var stateHelper: StatusPresenter
    /**
     * Set to true by search(). The next SuccessState clears the old rows once and turns it back to
     * false.
     */
    private var isNewSearch: Boolean = false

    /**
     * Holds the keywordSubject subscription. onDestroyView uses clear() rather than dispose(), so
     * the same composite still accepts a new subscription if the view is created again.
     */
    private val subscriptions by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Built directly rather than through ViewModelProvider, so each fragment object gets its own
     * instance. It is disposed in onDestroyView.
     */
    val viewModel by lazy { SearchViewModel2(AppStores.provideSearchRepository()) }
    val adapter by lazy { SearchResultAdapter() }

    /**
     * Replaced by every search() call and reused by the retry action and by filtered searches.
     */
    var keyword: String = ""

    /**
     * Entries are comma-separated. The label shown and the value sent are cut out by
     * buildFilterViews and searchWithSelectedFilters, and the selected index lives in
     * statusLayout.tag.
     */
    private val statusStrings: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_status)
    }

    private val sortStrings: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_sort)
    }

    val saViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(4)
        ).get(ExposureViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            keyword = getString(ARGS_KEYWORD, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment's container attaches the returned
        // root itself.
        binding = SearchResultBinding.bind(inflater.inflate(R.layout.search_result_frag, container, false))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the view model and the subscription here keeps late emissions from touching a
        // binding whose views are gone.
        viewModel.dispose()
        subscriptions.clear()
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view1: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view1, savedInstanceState)

        // The retry action runs search again only for a non-blank keyword. With an empty argument
        // keyword, retry does nothing.
        stateHelper = StatusPresenter(binding!!.resultStatus).apply {
            showEmptyWithDesc(R.drawable.img_search_empty, getString(R.string.state_search_empty_hint))
            showErrorWithRetry(getString(R.string.state_error_hint)) {
                if (keyword.isNotBlank()) search(keyword)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        binding!!.resultList.layoutManager = layoutManager
        adapter.itemListener = ItemActionListener(this, 1)
        binding!!.resultList.adapter = adapter
        // Load-more is turned on here so that reaching the list end fires the listener set below.
        adapter.bindToRecyclerView(binding!!.resultList)
        adapter.setEnableLoadMore(true)
        binding!!.resultList.addItemDecoration(StoreMoreItemDecoration(12))

        // This must run before the click listeners, because they cast the layout tag to Int and it
        // is only set inside buildFilterViews.
        buildFilterViews()
        // The tag holds the previous selection. For example, with tag 0 and a tap on child 2,
        // child 0 is reset, child 2 is highlighted, the tag becomes 2 and a filtered search
        // follows.
        binding!!.statusLayout.setItemClickListener { _, _, position ->
            binding!!.statusLayout.apply {
                (getChildAt(getTag() as Int) as TextView).apply {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }

                (getChildAt(position) as TextView).apply {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                }

                tag = position
                // The search runs 380 ms later and reads the tags at that time. Each tap posts its
                // own delayed search.
                postDelayed({ searchWithSelectedFilters() }, 380)
            }

            binding!!.statusLayout.tag = position
        }
        binding!!.sortLayout.setItemClickListener { _, _, position ->
            binding!!.sortLayout.apply {
                (getChildAt(getTag() as Int) as TextView).apply {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }

                (getChildAt(position) as TextView).apply {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                }

                tag = position
                postDelayed({ searchWithSelectedFilters() }, 380)
            }

            binding!!.sortLayout.tag = position
        }
        // Refresh repeats the search with the current keyword and filters. The spinner is stopped
        // by the stream handler.
        binding!!.refreshLayout.setOnRefreshListener {
            binding!!.refreshLayout.isRefreshing = true
            searchWithSelectedFilters()
        }
        // The next page arrives through keywordSubject, and it is appended because
        // adapter.isLoading is true then.
        adapter.setOnLoadMoreListener({
            viewModel.requestSearchResult()
        }, binding!!.resultList)
        binding!!.resultList.addOnItemTouchListener(SubscribeItemClickListener(this, 14))

        viewModel.keywordSubject.hide().hide()
            .doOnNext {
                val state = it.state
                val page = it.data
                // The refresh spinner stops for every state except loading.
                if (state !is ComponentLoading) binding!!.refreshLayout.isRefreshing = false
                when (state) {
                    is SuccessState -> {
                        stateHelper.showContent()
                        if (isNewSearch) {
                            isNewSearch = !isNewSearch
                            adapter.data.clear()
                        }
                        // A load-more page is appended and anything else replaces the list. For
                        // example, a first page of 10 goes through setNewData, and a following
                        // page of 10 goes through addData, giving 20 rows.
                        if (adapter.isLoading) {
                            page?.data?.let { items -> adapter.addData(items) }
                        } else {
                            adapter.setNewData(page?.data)
                        }
                        // A next of -1 ends load-more for good. A null page gives null, not -1, so
                        // it still calls loadMoreComplete.
                        if (page?.next == -1) adapter.loadMoreEnd() else adapter.loadMoreComplete()
                    }
                    is ErrorState -> {
                        // The full error screen appears only when no rows are shown. Otherwise the
                        // rows stay, and only load-more is marked failed and a toast is shown.
                        if (adapter.data.isEmpty()) stateHelper.showError()
                        adapter.loadMoreFail()
                        ToastUtils.showToast(context, ErrorMessages.getErrorMessage(requireContext(), state.desc, state.code))
                    }
                    is ComponentLoading -> {
                        // Loading and empty both clear the rows and notify the adapter, so stale
                        // results never stay under the status view.
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        stateHelper.showLoading()
                    }
                    is EmptyState -> {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        stateHelper.showEmpty()
                    }
                    else -> {}
                }
            }
            .subscribe()
            .let { subscriptions.add(it) }

        // This first search uses the keyword taken from the arguments.
        search(keyword)
        FragmentTrackHelper.onFragmentViewCreated(this, view1, savedInstanceState)
    }

    // Each filter entry shows the text between its first and last comma
    private fun buildFilterViews() {
        // Removing the old children first keeps a recreated view from holding duplicate filter
        // entries.
        binding!!.statusLayout.removeAllViews()
        statusStrings.indices.forEach {
            val filterText = TextView(requireContext()).apply {
                setPadding(ToastUtils.dp(12f).toInt(), ToastUtils.dp(3f).toInt(), ToastUtils.dp(12f).toInt(), ToastUtils.dp(3f).toInt())
                textSize = 12f
                // The first entry starts selected and its index, 0, is stored as the tag.
                if (it < 1) {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                    binding!!.statusLayout.tag = it
                } else {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Each entry needs two or more commas. For "k,Label,v", indexOf gives 1 and
                // lastIndexOf gives 7, so substring(2, 7) is "Label". With a single comma, the
                // start is past the end and substring throws.
                text = statusStrings[it].substring(
                    statusStrings[it].indexOf(",") + 1,
                    statusStrings[it].lastIndexOf(",")
                )
            }

            binding!!.statusLayout.addView(filterText)
        }

        // The sort row is built the same way, with its selection in sortLayout.tag.
        binding!!.sortLayout.removeAllViews()
        sortStrings.indices.forEach {
            val filterText = TextView(requireContext()).apply {
                setPadding(ToastUtils.dp(12f).toInt(), ToastUtils.dp(3f).toInt(), ToastUtils.dp(12f).toInt(), ToastUtils.dp(3f).toInt())
                textSize = 12f
                if (it < 1) {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                    binding!!.sortLayout.tag = it
                } else {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = sortStrings[it].substring(
                    sortStrings[it].indexOf(",") + 1,
                    sortStrings[it].lastIndexOf(",")
                )
            }

            binding!!.sortLayout.addView(filterText)
        }
    }

    /**
     * A keyword search sends null for both sort and status, whatever the filter rows show.
     */
    fun search(keyword: String) {
        this.keyword = keyword

        // Keywords starting with "00" may only be searched at most 10 times, at least 30 seconds apart
        if (keyword.startsWith("00")) {
            // The counter and timestamp live on the application object, so the limit is shared by
            // every fragment in the process.
            val app = requireContext().applicationContext as EvbetorApp
            // For example, with startCount 9 and the last search 40 s ago, the search is allowed
            // and the count becomes 10. Every later "00" search is then refused.
            val werid = System.currentTimeMillis() - app.lastTimestamp > TimeUnit.SECONDS.toMillis(30) && app.startCount < 10
            if (werid) {
                isNewSearch = true
                viewModel.search(keyword, null, null)
                stateHelper.showLoading()
                app.startCount++
                app.lastTimestamp = System.currentTimeMillis()
            } else {
                // When a search is refused, an empty list shows the error view (with retry) and a
                // filled list keeps its rows and shows a toast.
                if (adapter.data.isEmpty()) {
                    stateHelper.showError()
                } else {
                    ToastUtils.showToast(requireContext(), getString(R.string.error_search_out_limit))
                }
            }
        } else {
            isNewSearch = true
            viewModel.search(keyword, null, null)
            stateHelper.showLoading()
        }
    }

    // The value sent for a filter entry follows its last comma
    fun searchWithSelectedFilters() {
        // The tags give the selected indices, and the text after the last comma is sent. For
        // example, "k,Newest,2" sends "2". Sort goes before status, matching the argument order in
        // search().
        val status = statusStrings[binding!!.statusLayout.tag as Int]
        val sort = sortStrings[binding!!.sortLayout.tag as Int]
        viewModel.search(
            keyword,
            sort.substring(
                sort.lastIndexOf(",") + 1
            ),
            status.substring(status.lastIndexOf(",") + 1)
        )
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Each lifecycle and visibility override only forwards the event to the analytics
        // FragmentTrackHelper.
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    companion object {
        val TAG: String = SearchFragment::class.java.name

        /**
         * This is the argument key that onCreate reads the keyword from.
         */
        val ARGS_KEYWORD = "args_keyword"
    }
}
