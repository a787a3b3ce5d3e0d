/*
 * Shows one ranking list, whose type comes from the fragment arguments, in a RecyclerView inside a
 * pull-to-refresh layout. RankingListViewModel fetches the rows and publishes each result on
 * resultSubject, which onViewCreated subscribes to on the main thread; setupRankingList then turns
 * each result into a status view and adapter rows. The arguments must be read in onAttach before
 * viewModel is first touched, and mStateHelper must exist before the first result is handled.
 */
package com.dalnetec.ts.app.ui.ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RankingListBinding
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.FragmentActionListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.dalnetec.ts.app.ui.genre.list.GenreItemTrackListener
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.RankDataRepository
import domain.ComponentLoading
import domain.ComponentResource
import domain.ErrorState
import domain.SuccessState
import app.analytics.exposure.ExposureViewModel
import app.model.RankBook
import mk.Schedulers as MainSchedulers
import ui.status.StatusPresenter
import app.viewmodel.ViewModelFactory

class RankingListFragment : BaseVbFragment<RankingListBinding>() {
    val adapter = RankingListAdapter()
    private lateinit var mStateHelper: StatusPresenter
    /**
     * Set in onAttach from the "type" argument, or to an empty string when that key is absent; the
     * lazy viewModel reads it on first access.
     */
    lateinit var mType: String
    val viewModel: RankingListViewModel by lazy {
        RankingListViewModel(
            RankDataRepository(
                AppStores.coreStore
            ), mType
        )
    }
    val saViewModel: ExposureViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(4)
        ).get(ExposureViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { mType = it.getString("type", "") }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RankingListBinding {
        return RankingListBinding.bind(inflater.inflate(R.layout.ts_ranking_list_frag, container, false))
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // The request starts before the subscription below, but resultSubject is a
        // BehaviorSubject, so a result that arrives first is replayed to the subscriber.
        viewModel.requestRankingList()
        binding!!.run {
            mStateHelper = StatusPresenter(rankingListStatus)
            // The empty state shows until a result changes it.
            mStateHelper.showEmptyWithDesc(R.drawable.img_page_empty, getString(R.string.state_list_empty))
            adapter.setNewData(mutableListOf())
            adapter.itemClickListener = GenreItemTrackListener(this@RankingListFragment, 1)
            refreshLayout.setScollUpChild(rankingListView)
            refreshLayout.setOnRefreshListener(FragmentActionListener(this@RankingListFragment, 8))
            rankingListView.adapter = adapter
            rankingListView.layoutManager = LinearLayoutManager(context)
            rankingListView.addItemDecoration(StoreMoreItemDecoration(10))
            rankingListView.addOnItemTouchListener(SubscribeItemClickListener(this@RankingListFragment, 13))

            // Load-more is turned off, so the adapter does not ask for a further page by
            // scrolling.
            adapter.setEnableLoadMore(false)
            // Results are delivered on the main thread because setupRankingList changes views, and
            // the subscription is handed to addDisposables.
            val rankingList = viewModel.resultSubject.hide()
                .observeOn(MainSchedulers.mainThread())
                .doOnNext { }
                .subscribe(this@RankingListFragment::setupRankingList)
            addDisposables(rankingList)
        }
    }

    /**
     * On success with rows, the status shows content. An empty page shows the empty state only
     * when the adapter holds no rows: with 20 rows already shown, an empty page keeps the content
     * and marks the load-more end. Null data also marks the end. Success and error both stop the
     * refresh indicator, while states other than success, error and loading change nothing.
     */
    private fun setupRankingList(cr: ComponentResource<List<RankBook>>) {
        when (cr.state) {
            SuccessState -> {
                cr.data?.let {
                    adapter.loadMoreComplete()
                    if (it.isEmpty()) {
                        if (adapter.data.size == 0) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                            adapter.loadMoreEnd()
                        }
                    } else {
                        mStateHelper.showContent()
                        binding!!.run {
                            // While refreshing, the page replaces the list. Otherwise it is appended
                            // to the rows already shown.
                            if (refreshLayout.isRefreshing) {
                                adapter.setNewData(it)
                            } else {
                                adapter.addData(it)
                            }
                        }
                    }
                } ?: adapter.loadMoreEnd()
                binding!!.refreshLayout.setRefreshing(false)
            }
            is ErrorState -> {
                // An error shows the empty state even if earlier rows are still in the adapter.
                mStateHelper.showEmpty()
                adapter.loadMoreFail()
                binding!!.refreshLayout.setRefreshing(false)
            }
            ComponentLoading -> {
                mStateHelper.showLoading()
            }
            else -> {
            }
        }
    }

    companion object {
        /** A list page of the ranking whose type is type. */
        fun newInstance(type: String) = RankingListFragment().apply {
            // Stored under "type", the key onAttach reads back into mType.
            arguments = bundleOf("type" to type)
        }
    }
}
