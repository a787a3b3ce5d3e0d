/*
 * Shows the user's submitted feedback as a list with pull-to-refresh, load-more paging and empty
 * or error states. Every request goes through the view model, and every result comes back on the
 * single stream subscribed in onViewCreated. The handler uses the swipe layout's refreshing flag
 * to decide whether a result replaces the list or is appended to it. The first request is made in
 * onCreateView, before that subscription exists, and the view model's behaviour subject hands the
 * latest result to the subscriber when it arrives. The click listener reads needsRefresh,
 * stateHelper, viewModel and adapter directly, which is why they are internal.
 */
package com.dalnetec.ts.app.ui.setting.feedback.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.ts.app.R
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.evbetor.app.injection.RepositoryProvider
import app.ui.binding.UserFeedBinding
import domain.ErrorState
import domain.FeedListEnd
import domain.LoadingState
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import ui.status.StatusPresenter

class UserFeedBackFragment : Fragment() {
    /**
     * Set by the click listener when the submit screen opens. onResume consumes it once to reload
     * from offset 0.
     */
    internal var needsRefresh = false
    private var binding: UserFeedBinding? = null

    internal val viewModel by lazy {
        UserFeedBackViewModel(RepositoryProvider.provideSyncRepository())
    }
    internal val adapter = UserFeedBackAdapter()
    private val disposables = CompositeDisposable()

    internal lateinit var stateHelper: StatusPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            UserFeedBinding.bind(
                inflater.inflate(R.layout.cqsc_user_feed_back_frag, container, false)
            )

        viewModel.requestFeedListList(0)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Stops the spinner while the binding can still be reached. The view model's requests and
        // this fragment's subscriptions are then dropped, so the handler no longer runs against
        // the nulled binding.
        binding!!.userFeedRefresh.isRefreshing = false
        super.onDestroyView()
        binding = null
        viewModel.dispose()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            viewModel.requestFeedListList(0)
            // Turning the spinner on makes the incoming result replace the list instead of being
            // appended to it.
            binding!!.userFeedRefresh.isRefreshing = true
            needsRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(viewModel.observerFeedListSubject().subscribe(Consumer {
            when (it.state) {
                SuccessState -> {
                    stateHelper.showContent()
                    val items = it.data
                    if (items != null) {
                        // The refreshing flag separates a reload from offset 0 from a load-more. A
                        // pull or resume reload replaces the rows, and anything else is appended;
                        // for example, 20 shown rows plus 20 returned gives 40.
                        if (binding!!.userFeedRefresh.isRefreshing) {
                            adapter.setNewData(items)
                        } else {
                            adapter.addData(items)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    adapter.loadMoreComplete()
                }
                LoadingState -> {
                }
                // An empty page arrived. With no rows yet, the empty view is shown; otherwise
                // paging is marked finished so load-more stops requesting.
                FeedListEnd -> {
                    if (adapter.data.isEmpty()) {
                        stateHelper.showEmpty()
                    } else {
                        stateHelper.showContent()
                        adapter.loadMoreEnd()
                    }
                }
                is ErrorState -> {
                    // The full-screen error covers only an empty list. When rows are already
                    // shown, only the load-more footer reports the failure.
                    if (adapter.data.size == 0) {
                        stateHelper.showError()
                    }
                    adapter.loadMoreFail()
                }
                else -> {}
            }
            // Runs for every state, so any result, including an error, ends the pull-to-refresh
            // spinner.
            if (binding!!.userFeedRefresh.isRefreshing) {
                binding!!.userFeedRefresh.isRefreshing = false
            }
        }))

        binding!!.toolbarTitle.text = getString(R.string.use_feed_toobar_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(
            UserFeedBackClickListener(
                this,
                0
            )
        )
        binding!!.userFeedList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.userFeedList.adapter = adapter
        // Each pull reloads from offset 0. The spinner is already on at that point, so the result
        // replaces the list.
        binding!!.userFeedRefresh.refreshes().subscribe {
            viewModel.requestFeedListList(0)
        }
        binding!!.userFeedRefresh.setScollUpChild(binding!!.userFeedList)
        // Both views are configured before any result can ask for them. The error view's retry
        // reuses the click listener with action 1, which shows loading and reloads from offset 0.
        stateHelper = StatusPresenter(binding!!.userFeedStatus).apply {
            showEmptyWithDesc(
                R.drawable.ic_empty_common,
                getString(R.string.feed_back_empty)
            )
            showErrorWithRetry(
                getString(R.string.state_error),
                UserFeedBackClickListener(
                    this@UserFeedBackFragment,
                    1
                )
            )
        }
        // The adapter's current row count is the offset for the next request; for example, with 20
        // rows loaded it requests from 20.
        adapter.setOnLoadMoreListener({
            viewModel.requestFeedListList(adapter.data.size)
        }, binding!!.userFeedList)
        // Child taps and whole-row taps both go to subscribeFeedClicked, which picks the handler
        // by the tapped view's id.
        binding!!.userFeedList.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                subscribeFeedClicked(adapter, view, position)
            }
        })
        binding!!.userFeedList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                subscribeFeedClicked(adapter, view, position)
            }
        })

        binding!!.feedBackSubmit.setOnClickListener(
            UserFeedBackClickListener(
                this,
                2
            )
        )
    }

    private fun subscribeFeedClicked(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A tap on the images previews them (child kind 5); a tap elsewhere on the row opens the feedback's thread (kind 17).
        if (adapter == null || view == null) return
        if (view.id == R.id.img_group) com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener(this, 5).onSimpleItemChildClick(adapter, view, position)
        else com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener(this, 17).onSimpleItemClick(adapter, view, position)
    }
}
