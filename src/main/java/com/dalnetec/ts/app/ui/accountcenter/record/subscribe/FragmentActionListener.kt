package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.ui.bookstore.HomeFragment
import com.dalnetec.ts.app.ui.comment.CommentListFragment
import com.dalnetec.ts.app.ui.common.ExternalWebFragment
import com.dalnetec.ts.app.ui.exclusive.ExclusiveFragment
import com.dalnetec.ts.app.ui.genre.list.GenreListFragment
import com.dalnetec.ts.app.ui.genre.list.search.GenreSearchListFragment
import com.dalnetec.ts.app.ui.message.MessageFragment
import com.dalnetec.ts.app.ui.payment.premium.PremiumListFragment
import com.dalnetec.ts.app.ui.ranking.RankingListFragment
import com.dalnetec.ts.app.ui.search.SearchFragment
import com.dalnetec.ts.app.ui.user.readlog.BookHistoryFragment
import app.ui.binding.WebPageBinding

/** Refresh and load-more callbacks shared by several fragments; [type] selects which fragment is handled. */
class FragmentActionListener(val fragment: Fragment, val type: Int) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The type picks which fragment class the fragment is cast to. The casts are unchecked, so a
     * type that doesn't match the fragment throws ClassCastException.
     */
    override fun onRefresh() {
        when(type) {
            0 -> {
                (fragment as HomeFragment).apply {
                    binding!!.refreshLayout.isRefreshing = true
                    // The old rows are emptied before the reload so stale books don't stay on
                    // screen while the new data is fetched.
                    mMoreAdapter.books.clear()
                    mMoreAdapter.notifyDataSetChanged()
                    viewModel.requestData(true)
                }
            }

            1 -> {
                (fragment as CommentListFragment).apply {
                    // The offset is set back to 0 before the request so comments load again from
                    // the start.
                    viewModel.updateOffset(0)
                    viewModel.requestComments()
                }
            }

            2 -> {
                (fragment as ExternalWebFragment).apply {
                    (binding!! as WebPageBinding).progressBar.progress = 0
                    (binding!! as WebPageBinding).progressBar.visibility = View.VISIBLE
                    (binding!! as WebPageBinding).webView.reload()
                    (binding!! as WebPageBinding).refreshLayout.isRefreshing = false
                }
            }

            3 -> {
                (fragment as ExclusiveFragment).apply {
                    binding!!.refreshLayout.isRefreshing = true
                    // Load-more is turned back on so paging can start again after the refresh.
                    loadMoreAdapter.setLoadMoreEnabled(true)
                    mMoreAdapter.books.clear()
                    mMoreAdapter.notifyDataSetChanged()
                    // resetPage must run before requestHomeData so the request starts from the
                    // first page.
                    viewModel.run { resetPage()
                        requestHomeData(true) }
                }
            }

            4 -> {
                (fragment as GenreListFragment).apply {
                    reloadList(true)
                }
            }

            5 -> {
                (fragment as GenreSearchListFragment).apply {
                    viewModel.requestSearchResults(0)
                }
            }

            6 -> {
                (fragment as MessageFragment).apply {
                    viewModel.requestMessageList(0)
                }
            }

            7 -> {
                (fragment as PremiumListFragment).apply {
                    // Which list is requested depends on hasPremiumList, but both start at offset
                    // 0.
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

            else -> {
                (fragment as BookHistoryFragment).apply {
                    // The offset is cleared before requestHistory so the history reloads from the
                    // start.
                    viewModel.run { offset = 0
                        requestHistory()}
                }
            }
        }
    }

    /**
     * The type numbers here mean different fragments than in onRefresh. The number of items
     * already shown is used as the next offset, so with 20 rows loaded the next request starts at
     * 20.
     */
    override fun onLoadMoreRequested() {
        when(type) {
            0 -> {
                (fragment as BatchSubscribeLogFragment).apply {
                    viewModel.loadMoreSubject.onNext(adapter.data.size)
                }
            }

            1 -> {
                (fragment as ChapterSubscribeFragment).apply {
                    viewModel.requestChapterRecords(adapter.items().size, bookId)
                }
            }

            else -> {
                (fragment as SubscribeRecordFragment).apply {
                    viewModel.requestRecords(adapter.data.size)
                }
            }
        }
    }
}
