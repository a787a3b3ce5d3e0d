/*
 * Routes swipe-to-refresh and load-more events to one of several list fragments, picked by the
 * integer type given at construction. Each branch casts the held fragment to the class it expects,
 * so type and fragment must match or the cast throws ClassCastException. A refresh asks for the
 * first page at offset 0, or re-runs the request or search. A load-more passes the adapter's
 * current item count as the next offset.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.ui.genre.list.GenreListFragment
import com.dalnetec.ts.app.ui.genre.list.search.GenreSearchListFragment
import com.dalnetec.ts.app.ui.message.MessageFragment
import com.dalnetec.ts.app.ui.payment.premium.PremiumListFragment
import com.dalnetec.ts.app.ui.ranking.RankingListFragment
import com.dalnetec.ts.app.ui.search.SearchFragment

/** Refresh and load-more callbacks shared by several fragments; [type] selects which fragment is handled. */
class FragmentActionListener(val fragment: Fragment, val type: Int) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Only types 4 to 9 have a branch here; any other type matches nothing, and the refresh does
     * nothing.
     */
    override fun onRefresh() {
        when(type) {
            4 -> {
                (fragment as GenreListFragment).apply {
                    reloadList(true)
                }
            }

            5 -> {
                (fragment as GenreSearchListFragment).apply {
                    mViewModel.requestPage(0)
                }
            }

            6 -> {
                (fragment as MessageFragment).apply {
                    viewModel.requestMessageList(0)
                }
            }

            7 -> {
                (fragment as PremiumListFragment).apply {
                    // If the view model has no premium list, the old premium list is requested;
                    // otherwise the current one is. Both start at offset 0.
                    viewModel.run { if (!hasPremiumList) requestOldPremiumList(0) else requestPremiumList(0) }
                }
            }

            8 -> {
                (fragment as RankingListFragment).apply {
                    viewModel.requestRankingList()
                }
            }

            9 -> {
                (fragment as SearchFragment).apply {
                    searchWithSelectedFilters()
                }
            }
        }
    }

    /**
     * Type 0 goes to the batch log fragment. Every other type, refresh-only ones included, is cast
     * to SubscribeRecordFragment.
     */
    override fun onLoadMoreRequested() {
        when(type) {
            0 -> {
                (fragment as BatchSubscribeLogFragment).apply {
                    // Emits the number of items already loaded as the next offset; with 20 items
                    // shown, 20 is emitted.
                    viewModel.loadMoreSubject.onNext(adapter.data.size)
                }
            }

            else -> {
                (fragment as SubscribeRecordFragment).apply {
                    viewModel.requestCostBook(adapter.data.size)
                }
            }
        }
    }
}
