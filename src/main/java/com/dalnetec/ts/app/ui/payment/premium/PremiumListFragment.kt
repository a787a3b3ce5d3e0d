/*
 * Shows a paged list of PremiumDetail items with pull-to-refresh and load-more, driven by three
 * RxJava subjects on a view model. The current list stream and the older list stream both go
 * through handleComponentState, told apart by a flag. The user info stream fills the two counters
 * in the header. Subscriptions are made in onViewCreated and cleared in onDestroyView. pageOffset
 * is shared state between the footer click, the state handler and the internal members that can
 * read it.
 */
package com.dalnetec.ts.app.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.FragmentActionListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import cg.RxView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.ui.binding.LinearRootBinding
import app.ui.binding.PremiumListBinding
import domain.ComponentLoading
import domain.ComponentResource
import domain.ComponentState
import domain.FeedListEnd
import domain.SuccessState
import errors.ErrorMessages
import io.reactivex.disposables.CompositeDisposable
import ui.status.StatusPresenter
import app.billing.ToastUtils
import app.model.PremiumDetail

class PremiumListFragment : Fragment() {


    private lateinit var mBinding: PremiumListBinding
    internal lateinit var mStateHelper: StatusPresenter
    private lateinit var mFooterBinding: LinearRootBinding
    /**
     * Created once per fragment instance, so it survives view recreation; it is rebound to each
     * new RecyclerView in onViewCreated.
     */
    internal val adapter: PremiumListAdapter = PremiumListAdapter()

    /**
     * Lazy, so one view model exists per fragment instance; it is cleared in onDestroyView but the
     * same instance is reused if the view is created again.
     */
    internal val viewModel by lazy {
        PremiumViewModel(AppStores.provideSyncRepository(), AppStores.provideCommonRepository())
    }

    private val disposables = CompositeDisposable()
    /**
     * Starts at -1 and returns to -1 after each refresh of the current list. The footer click sets
     * it to 0, and each page of the older list adds its size, e.g. 0 then a page of 20 gives 20.
     */
    internal var pageOffset = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = PremiumListBinding.bind(LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        // clear() rather than dispose() keeps the CompositeDisposable usable, so a recreated view
        // can add new subscriptions to it.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the counters update when the user returns to this screen.
        viewModel.requestUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hide() exposes the subject only as an Observable, so this subscriber cannot push values
        // into it.
        disposables.add(viewModel.premiumListSubject.hide()
                .subscribe {
                    handleComponentState(it, false)
                })
        disposables.add(viewModel.userInfoSubject.hide().subscribe {
            mBinding.premium.text = it.premium.toString()
            mBinding.dedicatedPremium.text = it.dedicatedPremium.toString()
        })
        disposables.add(viewModel.oldPremiumListSubject.hide().subscribe {
            handleComponentState(it, true)
        })

        mBinding.toolbar.title = getString(R.string.premium_list_toolbar_title)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener(PremiumClickListener(this, 0))

        val fragmentActionListener = FragmentActionListener(this, 7)
        // Starting with an empty list lets the adapter.data emptiness checks in
        // handleComponentState choose the empty or error view before the first page arrives.
        adapter.setNewData(ArrayList())
        mBinding.premiumListRefresh.setScollUpChild(mBinding.premiumListView)
        mBinding.premiumListRefresh.setOnRefreshListener(fragmentActionListener)
        mBinding.premiumListView.setAdapter(adapter)
        mBinding.premiumListView.setLayoutManager(LinearLayoutManager(requireContext()))
        mBinding.premiumListView.addItemDecoration(StoreMoreItemDecoration(9))

        adapter.bindToRecyclerView(mBinding.premiumListView)
        adapter.disableLoadMoreIfNotFullPage()
        adapter.setOnLoadMoreListener(PremiumAdapterListener(this), mBinding.premiumListView)
        adapter.setOnItemChildClickListener(PremiumAdapterListener(this))


        // footer part
        mFooterBinding = LinearRootBinding.bind(layoutInflater.inflate(R.layout.premium_list_footer, null, false))
        adapter.addFooterView(mFooterBinding.root)
        // The footer restarts paging from offset 0 with load-more turned back on and shown as
        // loading, then hides itself.
        disposables.add(RxView.clicks(mFooterBinding.root).subscribe {
            pageOffset = 0
            adapter.setEnableLoadMore(true)
            adapter.notifyLoadMoreToLoading()
            mBinding.premiumListView.scrollBy(0, 0)
            mFooterBinding.root.visibility = View.GONE
        })
        // Requests the first page of the older list directly and hides both entry points.
        // pageOffset is not reset here.
        disposables.add(RxView.clicks(mBinding.loadOldPremiumLayout).subscribe {
            adapter.setEnableLoadMore(true)
            viewModel.requestOldPremiumList(0)
            mFooterBinding.root.visibility = View.GONE
            mBinding.loadOldPremiumLayout.visibility = View.GONE
        })

        // state part
        mStateHelper = StatusPresenter(mBinding.premiumListStatus)
        mStateHelper.showEmptyWithDesc(R.drawable.img_order_empty, getString(R.string.state_order_list_empty))
        mStateHelper.showErrorWithRetry(getString(R.string.state_error), PremiumClickListener(this, 1))
    }

    /**
     * isLoadMore is true only for the older list stream. It decides whether pageOffset advances
     * and how a list end is shown.
     */
    private fun handleComponentState(state: ComponentResource<*>, isLoadMore: Boolean) {
        if (state.state == ComponentLoading) {
            // show loading animation if necessary
            mStateHelper.showLoading()
        }
        // When the current list ends, load-more is turned off and the footer appears. An empty
        // current list also shows the older-list button. When the older list ends, only
        // loadMoreEnd is called.
        if (state.state == FeedListEnd) {
            if (adapter.data.isEmpty()) {
                // show empty only when there is no data in list
                mStateHelper.showEmpty()
                if (!isLoadMore) {
                    mBinding.loadOldPremiumLayout.visibility = View.VISIBLE
                }
            } else {
                mStateHelper.showContent()
            }
            // no more data
            mBinding.premiumListRefresh.isRefreshing = false
            if (!isLoadMore) {
                adapter.loadMoreComplete()
                adapter.setEnableLoadMore(false)
                mFooterBinding.root.visibility = View.VISIBLE
            } else {
                adapter.loadMoreEnd()
            }
        } else if (state.state == SuccessState) {
            @Suppress("UNCHECKED_CAST")
            val data = state.data as List<PremiumDetail>?
            if (data != null) {
                // The adapter's loading flag, not isLoadMore, chooses between appending and
                // replacing the list.
                if (adapter.isLoading) {
                    // loading more: append the items to the list
                    adapter.addData(data)
                } else {
                    // refresh: replace the whole list
                    adapter.setNewData(data)
                    if (!isLoadMore) {
                        pageOffset = -1
                    }
                }
                // Only pages of the older list advance the offset, e.g. offset 15 plus a page of
                // 10 gives 25.
                if (isLoadMore) {
                    pageOffset += data.size
                }
            }
            mBinding.premiumListRefresh.isRefreshing = false
            adapter.loadMoreComplete()
            mStateHelper.showContent()
        } else if (state.state is ComponentState.Error) {
            val msg = ErrorMessages.getMessage(requireContext(), (state.state as ComponentState.Error).message, (state.state as ComponentState.Error).code)
            // The full error view appears only when nothing is loaded. Otherwise a toast keeps the
            // loaded items visible, and loadMoreFail runs in both cases.
            if (adapter.data.size == 0) {
                // no item loaded, show error state
                mStateHelper.setErrorDesc(msg)
                mStateHelper.showError()
            } else {
                ToastUtils.showToast(context, msg)
            }
            adapter.loadMoreFail()
            mBinding.premiumListRefresh.isRefreshing = false
        }
    }

    companion object {
        fun newInstance() = PremiumListFragment()
    }
}
