/*
 * Shows the book list of one store recommendation, with pull-to-refresh. onAttach builds
 * StoreMoreViewModel from the "TJ_ID" argument and emits 0 on its resultSubject. onViewCreated
 * subscribes to loadSubject and maps each state to adapter and spinner changes, replacing the data
 * on a refresh and appending it during load-more. onDestroyView drops the binding, clears the view
 * model and ends that subscription.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.evbetor.app.injection.RepositoryProvider as Injection
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.BookStoreMoreBinding
import io.reactivex.disposables.CompositeDisposable
import systembar.SystemBarUtils

class StoreMoreFragment : Fragment() {

    lateinit var mViewModel: StoreMoreViewModel
    private var binding: BookStoreMoreBinding? = null

    private val mAdapter: StoreMoreAdapter by lazy { StoreMoreAdapter() }
    private val mDisposables by lazy { CompositeDisposable() }
    /**
     * Valid only between onCreateView and onDestroyView, because binding!! throws once the binding
     * is set to null.
     */
    private val recyclerView: RecyclerView get() = binding!!.bookStoreMoreList
    private val refreshLayout: SwipeRefreshLayout get() = binding!!.bookStoreMoreRefresh

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments ?: return
        val id = arguments.getString("TJ_ID", "")
        // Because getString has a default here, it never returns null and the !! holds.
        mViewModel = StoreMoreViewModel(Injection.provideChapterRepository(), id!!)
        mViewModel.resultSubject.onNext(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BookStoreMoreBinding.bind(inflater.inflate(R.layout.book_store_more_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        mViewModel.clear()
        // clear, unlike dispose, leaves the CompositeDisposable reusable, so the next
        // onViewCreated can add a new loadSubject subscription whose handler reads binding!!.
        mDisposables.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for dark status bar icons on this screen's window.
        SystemBarUtils.setStatusBarLightMode(requireActivity().window, true)

        mDisposables.add(
            mViewModel.loadSubject.hide()
                .doOnNext {
                    when (it) {
                        is StoreMoreSuccess -> binding!!.run {
                            toolbar.title = it.item.name
                            // The adapter's load-more state shows whether this result answers a
                            // load-more request (append) or a first load or refresh (replace and
                            // stop the spinner).
                            val loading = mAdapter.isLoading
                            val data = it.item.books

                            if (loading) {
                                mAdapter.addData(data)
                            } else {
                                mAdapter.setNewData(data)
                                refreshLayout.isRefreshing = false
                            }
                            // An empty page marks the end of the list; otherwise the footer is
                            // reset so that another page can be requested.
                            if (data.isEmpty())
                                mAdapter.loadMoreEnd()
                            else
                                mAdapter.loadMoreComplete()
                        }
                        is StoreMoreError -> {
                            // A failed load-more shows the adapter's retry footer, while a failed
                            // first load or refresh replaces the list with the common error
                            // layout.
                            if (mAdapter.isLoading) mAdapter.loadMoreFail()
                            else {
                                refreshLayout.isRefreshing = false
                                // The empty view was switched off in setup, so it is turned back
                                // on here before the error layout can show.
                                mAdapter.isUseEmpty(true)
                                mAdapter.setEmptyView(
                                    R.layout.layout_error_common,
                                    recyclerView
                                )
                            }
                        }
                        // IDLE comes from an empty first page, and it shows the common empty
                        // layout.
                        StoreMoreState.IDLE -> {
                            refreshLayout.isRefreshing = false
                            mAdapter.isUseEmpty(true)
                            mAdapter.setEmptyView(
                                R.layout.layout_empty_common,
                                recyclerView
                            )
                        }
                        // ACTIVE only starts the spinner; the list stays as it is until a result
                        // arrives.
                        StoreMoreState.ACTIVE -> refreshLayout.isRefreshing = true
                    }
                }
                .subscribe()
        )

        binding!!.let { binding ->
            binding.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
                setNavigationOnClickListener(StoreMoreBackClickListener(this@StoreMoreFragment))
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The empty view is hidden until the first state arrives, so the empty layout does
                // not show before loading starts.
                adapter = mAdapter.apply { isUseEmpty(false) }
                mAdapter.setEnableLoadMore(false)
                addOnItemTouchListener(SubscribeItemClickListener(this@StoreMoreFragment, 5))
                addItemDecoration(StoreMoreItemDecoration(1))
            }
            refreshLayout.setOnRefreshListener(StoreMoreRefreshListener(this@StoreMoreFragment))
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        fun newInstance(id: String): StoreMoreFragment {
            return StoreMoreFragment().apply {
                // onAttach reads this argument back to build the view model.
                arguments = bundleOf("TJ_ID" to id)
            }
        }
    }
}
