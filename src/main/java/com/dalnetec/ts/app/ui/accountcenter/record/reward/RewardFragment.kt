/*
 * Shows the reward log as a paged list. The fragment creates its own RecordViewModel on attach and
 * starts loading there. On view creation it wires the adapter, load-more paging and a status
 * presenter, then subscribes to the view model's records and status streams. Each records emission
 * is appended to the adapter, and each status decides between the empty, error and content screens
 * and the load-more footer states. onDestroyView disposes the view model.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.reward

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecordListBinding
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.common.config.PageState
import com.evbetor.app.injection.RepositoryProvider as AppStores
import ui.status.StatusPresenter

class RewardFragment : BaseVbFragment<RecordListBinding>() {
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?)
            = RecordListBinding.bind(inflater.inflate(R.layout.record_frag, group, false))

    /**
     * A new view model is created on every attach, not shared with other record screens.
     */
    lateinit var mViewModel: RecordViewModel
    private val adapter = RewardAdapter()
    lateinit var mStateHelper: StatusPresenter
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts on attach at offset DEFAULT_VALUE (0), before the view subscribes to
        // records or status.
        mViewModel = RecordViewModel(AppStores.provideCommonRepository())
        mViewModel.requestRewardData(DEFAULT_VALUE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty and error screens are set up before any status arrives, so the first EMPTY or
        // ERROR has something to show.
        mStateHelper = StatusPresenter(binding!!.recordStatus).apply {
            showEmptyWithDesc(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint))
            showErrorWithRetry(getString(R.string.state_error_hint), View.OnClickListener {
                // Retry shows only with no rows, so it reloads from offset 0.
                mViewModel.requestRewardData(DEFAULT_VALUE)
            })
        }

        binding!!.recordList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RewardFragment.adapter
        }

        adapter.apply {
            bindToRecyclerView(binding!!.recordList)
            disableLoadMoreIfNotFullPage()
            setEnableLoadMore(true)
            setOnLoadMoreListener({
                // The loaded count is the next offset, as in the other logs: 30 entries request
                // offset 30. A count that is not a multiple of 15 means the last page was short.
                if (adapter.getNonHeaderRecords().size % 15 == 0) {
                    // For example, 15 loaded rows request offset 15, while 20 rows leave a
                    // remainder of 5 and end loading.
                    mViewModel.requestRewardData(adapter.getNonHeaderRecords().size)
                } else {
                    adapter.loadMoreEnd()
                }
            }, binding!!.recordList)
        }

        // addData appends each page and nothing here clears the list, so the retry from offset 0
        // relies on the list being empty.
        val records = mViewModel.records
            .subscribe { adapter.addData(it) }
        addDisposables(records)

        val mStatus = mViewModel.status
            .subscribe {
                // The Java-typed PageState may arrive as null, which is ignored.
                it ?: return@subscribe
                // The load-more footer is reset first, then the branch below decides its final
                // state.
                adapter.loadMoreComplete()
                when (it) {
                    // With no rows an error shows the full error screen with retry; with rows,
                    // only the footer fails, so the user can retry loading more.
                    PageState.ERROR -> if (adapter.itemCount == 0)
                        mStateHelper.showError() else adapter.loadMoreFail()
                    // The view model sends COMPLETE for a full reward page of 15.
                    PageState.COMPLETE -> mStateHelper.showContent()
                    // EMPTY also arrives for a short last page, so with rows already shown it ends
                    // the footer instead of showing the empty screen.
                    PageState.EMPTY -> if (adapter.itemCount == 0)
                        mStateHelper.showEmpty() else adapter.loadMoreEnd()
                    PageState.LOADING -> TODO()
                    null -> Unit
                }
            }
        addDisposables(mStatus)
    }

    companion object {
        /**
         * The starting offset for the first load and for retry.
         */
        const val DEFAULT_VALUE = 0
    }
}
