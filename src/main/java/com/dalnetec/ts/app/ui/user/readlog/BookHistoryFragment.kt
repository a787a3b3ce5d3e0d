/*
 * Shows the user's reading history as a paged list with pull-to-refresh, load-more, and loading,
 * empty and error views. The first request starts in onViewCreated. Refresh, retry and load-more
 * later call the view model's requestHistory: the first two reset offset to 0 first, and load-more
 * keeps the cursor the view model saved from the last page. Every result comes back through
 * historySubject. One subscriber uses its state and the adapter's loading flag to replace rows,
 * append them or show a status view.
 */
package com.dalnetec.ts.app.ui.user.readlog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.binding.BookHistoryBinding
import app.model.ReadLogItem
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.evbetor.app.injection.RepositoryProvider as AppStores
import resource.ComponentLoading
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import ui.status.StatusPresenter

class BookHistoryFragment : BaseVbFragment<BookHistoryBinding>() {

    companion object {
        fun newInstance(): BookHistoryFragment = BookHistoryFragment()
    }

    val mViewModel: BookHistoryViewModel by lazy {
        BookHistoryViewModel(AppStores.provideBookRepository())
    }

    val mAdapter: BookHistoryAdapter by lazy {
        BookHistoryAdapter(requireContext())
    }
    /**
     * Assigned in onViewCreated. The retry listener reads it, so nothing may use it before then.
     */
    lateinit var mStateHelper: StatusPresenter

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): BookHistoryBinding {
        return BookHistoryBinding.bind(inflater.inflate(R.layout.book_history_frag, parent, false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts at the first page. historySubject does not replay, so this relies on
        // the result arriving after the subscription made further down.
        mViewModel.offset = 0
        mViewModel.requestHistory()

        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(BookHistoryClickListener(this, BookHistoryClickListener.BACK))
        binding!!.bookHistoryList.run {
            layoutManager = LinearLayoutManager(requireContext())
            i(BookHistoryItemDecoration())
            adapter = mAdapter
        }
        mAdapter.apply {
            // The adapter's own empty view stays off, and mStateHelper shows the empty state
            // instead.
            isUseEmpty(false)
            setEnableLoadMore(true)
            // Offset is left as it is, so the request continues from the next cursor saved after
            // the previous page.
            setOnLoadMoreListener({ mViewModel.requestHistory() }, binding!!.bookHistoryList)
        }
        binding!!.bookHistoryRefresh.apply {
            setOnRefreshListener {
                mViewModel.offset = 0
                mViewModel.requestHistory()
            }
        }
        binding!!.bookHistoryList.j(SubscribeItemClickListener(this, 18))

        mStateHelper = StatusPresenter(binding!!.bookHistoryStatus).apply {
            showEmptyWithDesc(R.drawable.img_shelf_empty, getString(R.string.shelf_state_empty))
            setErrorRetryListener(BookHistoryClickListener(this@BookHistoryFragment, BookHistoryClickListener.RETRY))
        }

        val disposable = mViewModel.historySubject.hide()
            .doOnNext {
                val state = it.state
                // Any state other than loading stops the pull-to-refresh spinner.
                if (state !is ComponentLoading) {
                    binding!!.bookHistoryRefresh.isRefreshing = false
                }
                val pagination = it.data
                if (state is SuccessState) {
                    mStateHelper.showContent()
                    binding!!.bookHistoryRefresh.isRefreshing = false
                    // A pending load-more means this page is appended. After the first load, a
                    // refresh or a retry, the list is replaced instead.
                    if (mAdapter.isLoading) {
                        pagination?.data?.let { data -> mAdapter.addData(data.filterIsInstance<ReadLogItem>()) }
                    } else {
                        mAdapter.setNewData(pagination?.data?.filterIsInstance<ReadLogItem>())
                    }
                    // A next of -1 marks the last page and turns load-more off. Any other value
                    // re-enables load-more for the next cursor.
                    if (pagination?.next == -1) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                } else if (state == EmptyState) {
                    mStateHelper.showEmpty()
                } else if (state is ErrorState) {
                    // A failed load-more keeps the rows and lets the footer retry. Only a failed
                    // full load covers the list with the error view.
                    if (mAdapter.isLoading) {
                        mAdapter.loadMoreFail()
                    } else {
                        mStateHelper.showError()
                    }
                }
            }
            .subscribe()
        addDisposables(disposable)
    }
}
