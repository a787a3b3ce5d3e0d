/*
 * Shows one feedback thread and its replies in a pull-to-refresh list. The view model is built
 * lazily with the feedId argument and emits ComponentResource values on subject. setupFeedList
 * receives these values and drives the list and the status view. Loads start in onCreateView, on
 * pull-to-refresh, on retry, and in onResume after the reply form was opened. Whether the list is
 * refreshing decides if new rows replace the current ones or are appended to them.
 */
package com.dalnetec.ts.app.ui.setting.feedback.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.f0_2
import app.model.FeedDetail
import app.ui.binding.FeedDetailBinding
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener
import com.evbetor.app.injection.RepositoryProvider as AppStores
import domain.ComponentLoading
import domain.ComponentResource
import domain.ErrorState
import domain.FeedListEnd
import domain.SuccessState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import ui.status.StatusPresenter

class FeedBackDetailFragment : Fragment() {

    private var binding: FeedDetailBinding? = null
    var reloadOnResume: Boolean = false
    /**
     * Set from the arguments in onCreate; 0 when missing.
     */
    var feedId: Int = 0
    lateinit var stateHelper: StatusPresenter
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Captures feedId on first access, so it must not be used before onCreate runs. The first
     * access here is in onCreateView.
     */
    val viewModel: FeedBackDetailViewModel by lazy {
        FeedBackDetailViewModel(
            AppStores.provideSyncRepository(),
            feedId
        )
    }
    /**
     * Created with the fragment, so its rows outlive a destroyed and recreated view.
     */
    val adapter: FeedBackDetailAdapter = FeedBackDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedId = arguments?.getInt(FEED_ID, DEFAULT_FLAG) ?: DEFAULT_FLAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            FeedDetailBinding.bind(inflater.inflate(R.layout.cqsc_feed_back_detail_frag, container, false)).also {
                // Starts the first load. The spinner is not showing, so setupFeedList appends
                // these rows.
                viewModel.requestFeedListList()
            }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Stops the view model and this fragment's subscriptions together with the view.
        viewModel.dispose()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            viewModel.requestFeedListList()
            // Marking the spinner as refreshing makes setupFeedList replace the rows instead of
            // appending them. This keeps the thread from being listed twice.
            binding!!.detailRefresh.setRefreshing(true)
            reloadOnResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each resource from the view model's subject goes to setupFeedList. The subscription is
        // cleared in onDestroyView.
        f0_2.l(viewModel.subject.hide(), "hide(...)").subscribe(::setupFeedList).also {
            disposables.add(it)
        }
        val title: CharSequence? = getString(R.string.feed_back_detail_title)
        binding!!.run {
            toolbarTitle.text = title
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener(FeedBackDetailClickListener(this@FeedBackDetailFragment, TYPE_BACK))
        }
        binding!!.detailList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.detailList.adapter = adapter
        binding!!.detailRefresh.let {
            // Each refresh gesture requests the list again.
            ObservableDoOnEach(
                com.facebook.appevents.cloudbridge.d_2.q(it),
                Consumer<Unit> { viewModel.requestFeedListList() },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
            ).subscribe()
        }
        binding!!.detailRefresh.setScollUpChild(binding!!.detailList)
        binding!!.replySubmit.setOnClickListener(FeedBackDetailClickListener(this@FeedBackDetailFragment, TYPE_SUBMIT))
        // Gives the status view its empty image and text, plus an error text whose retry runs a
        // TYPE_RELOAD click.
        stateHelper = StatusPresenter(binding!!.detailStatus).apply {
            showEmptyWithDesc(R.drawable.ic_empty_common_feedback, getString(R.string.feed_back_empty))
            showErrorWithRetry(getString(R.string.state_error), FeedBackDetailClickListener(this@FeedBackDetailFragment, TYPE_RELOAD))
        }
        // Load-more paging is disabled.
        adapter.setEnableLoadMore(false)
        binding!!.detailList.j(SubscribeChildClickListener(this, 3))
    }

    private fun setupFeedList(resource: ComponentResource<List<FeedDetail>>) {
        when (resource.state) {
            SuccessState -> {
                stateHelper.showContent()
                resource.data?.let { items ->
                    if (binding!!.detailRefresh.isRefreshing) {
                        binding!!.detailRefresh.setRefreshing(false)
                        adapter.setNewData(items)
                    } else {
                        adapter.addData(items)
                        adapter.notifyDataSetChanged()
                    }
                }
                adapter.loadMoreComplete()
            }

            ComponentLoading -> {
            }

            FeedListEnd -> {
                stateHelper.showContent()
            }

            is ErrorState -> {
                binding!!.detailRefresh.setRefreshing(false)
                // The error page shows only when there are no rows, so existing rows stay visible
                // after a failed refresh.
                if (adapter.data.size == 0) {
                    stateHelper.showError()
                }
            }

            else -> {}
        }
    }

    companion object {
        const val FEED_ID: String = "feed_id"
        const val DEFAULT_FLAG: Int = 0
    }
}
