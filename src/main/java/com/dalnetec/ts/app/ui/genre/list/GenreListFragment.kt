/*
 * Shows a paged, filterable list of books for one genre. newInstance stores the genre's type, id
 * and name as arguments, onAttach copies them into fields, and the lazily built GenreListViewModel
 * uses them. onViewCreated subscribes to the view model's result stream, which drives the status
 * view, the pull-to-refresh spinner and the adapter's load-more footer, and it also wires up the
 * toolbar, the list and two filter rows. The filter rows are built from string arrays whose
 * entries each carry a label and a filter value. Each row's tag holds the selected index, which
 * reloadList turns into the values it passes to setFilter.
 */
package com.dalnetec.ts.app.ui.genre.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider as u1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.BasePageFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.FragmentActionListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.dalnetec.ts.app.ui.exclusive.TaggedConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import app.ui.binding.GenreListBinding
import domain.ComponentLoading
import domain.ComponentResource
import app.model.Pagination
import app.model.SearchBook
import domain.ErrorState
import domain.SuccessState
import errors.ErrorMessages
import app.analytics.exposure.ExposureViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import ui.status.StatusPresenter
import util.dpToPx
import app.billing.ToastUtils.showToast
import app.viewmodel.ViewModelFactory

private const val ARG_CLASS_ID = "class_id"

private const val ARG_CLASS_TYPE = "class_type"

private const val ARG_CLASS_NAME = "class_name"

class GenreListFragment : BasePageFragment() {

    /**
     * Set only in onAttach from the arguments; if the fragment is created without arguments,
     * classType, title and classId stay unset and any read of them throws.
     */
    private lateinit var classType: String

    private lateinit var title: String

    private lateinit var classId: String

    /**
     * Set to "2" in onAttach whenever arguments exist, then passed to the view model as the number
     * 2.
     */
    private var classTypeCode: String? = null

    /**
     * Non-null only from onCreateView until onDestroyView; the binding!! accessors throw outside
     * that span.
     */
    var binding: GenreListBinding? = null

    /**
     * Lazy, so the resources are read only after the fragment is attached; both arrays are indexed
     * by the row tags that populateFilterTabs sets.
     */
    private val statusStrings by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_status)
    }

    private val sortStrings by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_sort)
    }

    val adapter = GenreListAdapter()

    /**
     * Built on first access, which is in onViewCreated after onAttach has filled classId and
     * classType; the lazy delegate then keeps the same instance.
     */
    val genreListViewModel by lazy {
        GenreListViewModel(
            AppStores.provideChapterRepository(),
            classId,
            classType,
            classTypeCode?.toInt()
        )
    }

    /**
     * Holds the result subscription; onDestroyView clears it so the observer stops updating views
     * that are gone.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Obtained through ViewModelProvider scoped to this fragment, so repeated lookups return the
     * same ExposureViewModel.
     */
    val sharedViewModel: ExposureViewModel by lazy {
        u1_2(this, ViewModelFactory(4)).get(
            ExposureViewModel::class.java
        )
    }

    lateinit var stateHelper: StatusPresenter

    fun getGenreListView(): RecyclerView {
        return binding!!.genreList
    }

    fun getViewModel(): GenreListViewModel {
        return genreListViewModel
    }

    fun getRefreshLayout(): ScrollChildSwipeRefreshLayout {
        return binding!!.genreRefresh
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            it.getString(ARG_CLASS_TYPE, "").let {
                classType = it
            }
            it.getString(ARG_CLASS_NAME, "").let {
                title = it
            }
            it.getString(ARG_CLASS_ID, "").let {
                classId = it
            }
            classTypeCode = "2"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return GenreListBinding.bind(
            inflater.inflate(
                R.layout.genre_list_frag,
                container,
                false
            )
        ).also {
            binding = it
        }.root
    }

    /**
     * Releases the binding, disposes the view model and clears the subscription; clear() disposes
     * the observer but leaves the container usable for the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        genreListViewModel.dispose()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with "-1" for both the status and the sort filter, in the same order that
        // reloadList passes them.
        getViewModel().setFilter("-1", "-1")
        val observer = LambdaObserver(TaggedConsumer(3) { it: ComponentResource<Pagination> ->
            if (it.state !is ComponentLoading) {
                getRefreshLayout().isRefreshing = false
            }
            when (val state = it.state) {
                ComponentLoading -> stateHelper.showLoading()
                SuccessState -> {
                    stateHelper.showContent()
                    // isLoading is true while a load-more page is pending, so that page's books
                    // are appended; otherwise the result is a first page or a refresh and replaces
                    // the list.
                    if (adapter.isLoading) {
                        it.data?.let { it.data?.let { adapter.addData(it as List<SearchBook>) } }
                    } else {
                        adapter.setNewData(it.data?.data as List<SearchBook>?)
                    }
                    // A next value of -1 marks the last page and ends load-more; any other value
                    // lets the footer ask for another page.
                    if (it.data?.next == -1) {
                        adapter.loadMoreEnd()
                    } else {
                        adapter.loadMoreComplete()
                    }
                }
                // A first page that holds no book (a filter that matches none) shows the empty view.
                domain.EmptyState -> stateHelper.showEmpty()
                is ErrorState -> {
                    showToast(
                        getContext(),
                        ErrorMessages.getErrorMessage(
                            requireContext(),
                            state.message,
                            state.errorCode
                        )
                    )
                    // If nothing is shown yet, the whole list becomes the error view with retry;
                    // once books are listed, only the load-more footer reports the failure and the
                    // books stay visible.
                    if (adapter.data.isEmpty()) {
                        stateHelper.showError()
                    } else {
                        adapter.loadMoreFail()
                    }
                    getRefreshLayout().isRefreshing = false
                }
                else -> {}
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // hide() passes on the results without exposing the subject itself; adding the observer to
        // disposables lets onDestroyView end it.
        getViewModel().resultSubject.hide().subscribe(observer)
        disposables.add(observer)
        // An empty name keeps the toolbar's title from the layout.
        if (title.isNotEmpty()) {
            binding!!.toolbar.title = title
        }
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(GenreListClickListener(this, 0))
        // Starts from an empty ArrayList, a mutable list, so reloadList can clear adapter.data in
        // place.
        adapter.setNewData(
            ArrayList()
        )
        adapter.itemClickListener = GenreItemTrackListener(this, 0)
        getRefreshLayout().setScollUpChild(getGenreListView())
        getRefreshLayout().setOnRefreshListener(FragmentActionListener(this, 4))
        getGenreListView().adapter = adapter
        getGenreListView().layoutManager = LinearLayoutManager(context)
        getGenreListView().addItemDecoration(StoreMoreItemDecoration(5))
        getGenreListView().addOnItemTouchListener(SubscribeItemClickListener(this, 11))
        // BaseQuickAdapter calls this listener when the list is scrolled near its end.
        adapter.setOnLoadMoreListener(GenreListTagListener(this, 0), getGenreListView())
        binding!!.genreStatus.let {
            // Sets the empty view's image and text and the error view's retry action.
            stateHelper = StatusPresenter(it).apply {
                showEmptyWithDesc(
                    R.drawable.img_list_empty,
                    getString(R.string.state_list_empty)
                )
                showErrorWithRetry(
                    getString(R.string.state_error),
                    GenreListClickListener(this@GenreListFragment, 1)
                )
            }
        }
        populateFilterTabs()
        binding!!.searchStatus.setItemClickListener(GenreListTagListener(this, 1))
        binding!!.searchSort.setItemClickListener(GenreListTagListener(this, 2))
    }

    // The label of a filter entry sits between its first and last comma.
    private fun populateFilterTabs() {
        binding!!.searchStatus.removeAllViews()
        for (i in statusStrings.indices) {
            TextView(requireContext()).apply {
                setPadding(
                    12F.dpToPx().toInt(), 3F.dpToPx().toInt(), 12F.dpToPx().toInt(),
                    3F.dpToPx().toInt()
                )
                textSize = 12F
                // Only index 0 is styled as selected and written to the row tag, so every rebuild
                // resets the selection to the first entry; the other entries get grey text and no
                // background.
                if (i < 1) {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                    binding!!.searchStatus.tag = i
                } else {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(0)
                }
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // An entry needs at least two commas: with only one, the first and last comma are
                // the same index and substring throws because its end comes before its start.
                text = statusStrings[i].substring(
                    statusStrings[i].indexOf(",") + 1,
                    statusStrings[i].lastIndexOf(",")
                )
            }.also { textview ->
                binding!!.searchStatus.addView(textview)
            }
        }

        binding!!.searchSort.removeAllViews()
        for (i in sortStrings.indices) {
            TextView(requireContext()).apply {
                setPadding(
                    12F.dpToPx().toInt(), 3F.dpToPx().toInt(), 12F.dpToPx().toInt(),
                    3F.dpToPx().toInt()
                )
                textSize = 12F
                if (i < 1) {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                    binding!!.searchSort.tag = i
                } else {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(0)
                }
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = sortStrings[i].substring(
                    sortStrings[i].indexOf(",") + 1,
                    sortStrings[i].lastIndexOf(",")
                )
            }.also { textview ->
                binding!!.searchSort.addView(textview)
            }
        }
    }

    /**
     * Shows the loader and empties the list, optionally resets both rows to their first entry,
     * then asks the view model for data with the selected filters.
     */
    fun reloadList(reloadTabs: Boolean) {
        stateHelper.showLoading()
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        if (reloadTabs) {
            populateFilterTabs()
        }
        // Each row's tag picks an array entry, and the text after that entry's last comma is the
        // filter value; if status has "x,Done,2" selected and sort has "y,New,0", setFilter gets
        // "2" and "0". The tag has to be an Int, which populateFilterTabs sets when its array is
        // non-empty.
        getViewModel().setFilter(
            statusStrings[binding!!.searchStatus.tag as Int].let {
                it.substring(it.lastIndexOf(",") + 1)
            }, sortStrings[binding!!.searchSort.tag as Int].let {
                it.substring(it.lastIndexOf(",") + 1)
            }
        )
    }

    override fun getPageName(): String {
        // For example, a classId of "15" gives "genre-15".
        return String.format("genre-%s", this.classId)
    }

    companion object {
        /**
         * Creates a fragment listing the books of the given genre.
         */
        fun newInstance(
            classType: String,
            classId: String,
            title: String
        ): GenreListFragment {
            // The values are stored under the keys that onAttach reads back, and onAttach uses ""
            // for any missing key.
            return GenreListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CLASS_TYPE, classType)
                    putString(ARG_CLASS_NAME, title)
                    putString(ARG_CLASS_ID, classId)
                }
            }
        }
    }
}
