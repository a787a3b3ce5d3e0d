/*
 * Lists coupons in one of two modes, available or lost, chosen by the "type" argument, with
 * pull-to-refresh, paged loading for lost coupons and a status layout for the loading, empty and
 * error states. The load is started in onViewCreated. The fragment then listens to two view-model
 * subjects: list results drive setupList, and coupon-use events open a popup through
 * setupCouponPopup. Listener objects call back into the public viewModel, adapter and
 * mStateHelper. The subscriptions and the view binding are dropped in onDestroyView.
 */
package com.dalnetec.ts.app.ui.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemDecoration
import domain.ComponentLoading
import domain.ComponentResource
import domain.ComponentState
import domain.FeedListEnd
import domain.SuccessState
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.dalnetec.ts.app.ui.coupon.CouponViewModel.Record as Coupon
import app.model.CouponPopupInfo
import app.ui.binding.CouponListBinding
import app.book.dao.DateFormatUtil
import errors.ErrorMessages
import io.reactivex.disposables.CompositeDisposable
import ui.status.StatusPresenter

class CouponListFragment : Fragment() {
  /**
   * Created on first access, which is in onViewCreated, so it sees the type already read from the
   * arguments in onAttach; touching it earlier would fix it to the default TYPE_AVAILABLE.
   */
  val viewModel: CouponViewModel by lazy {
    CouponViewModel(AppStores.provideReaderRepository(), type)
  }
  private var type = TYPE_AVAILABLE
  val adapter: CouponListAdapter = CouponListAdapter()
  private val disposables = CompositeDisposable()
  /**
   * lateinit and assigned at the end of onViewCreated; reading it before that throws.
   */
  lateinit var mStateHelper: StatusPresenter
  private var binding: CouponListBinding? = null
  /**
   * These getters rely on binding, which is set only between onCreateView and onDestroyView;
   * outside that window the !! throws.
   */
  private val couponListView: RecyclerView
    get() = binding!!.couponListView
  private val couponListRefresh: ScrollChildSwipeRefreshLayout
    get() = binding!!.couponListRefresh

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      // Keeps the current default when the key is absent.
      this.type = it.getInt("type", type)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.coupon_list_frag, container, false)
    binding = CouponListBinding.bind(view)
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    viewModel.clear()
    // Clearing the disposables stops subject emissions from reaching setupList and
    // setupCouponPopup after the views are gone.
    disposables.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.viewModel.loadCoupons()
    disposables.add(viewModel.myCouponListSubject.hide().subscribe {
      this.setupList(it)
    })
    disposables.add(viewModel.useCouponSubject.hide().subscribe {
      setupCouponPopup(it)
    })
    binding!!.also {
      val title = getString(R.string.coupon_title)
      it.toolbar.title = title
      it.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
      it.toolbar.setNavigationOnClickListener(CouponClickListener(this, CouponClickListener.finish))
      // Only the available list gets the menu whose hint item opens the lost-coupon screen; the
      // lost list just replaces the title.
      if (type == TYPE_AVAILABLE) {
        it.toolbar.inflateMenu(R.menu.coupon_list_title_menu)
        it.toolbar.setOnMenuItemClickListener(CouponFragmentListener(this))
      } else {
        val text = getString(R.string.coupon_lose_title)
        it.toolbar.title = text
      }
    }
    adapter.setNewData(ArrayList())
    couponListRefresh.apply {
      // 设置监听
      this.setScollUpChild(couponListView)
      this.setOnRefreshListener(CouponFragmentListener(this@CouponListFragment))
    }
    couponListView.apply {
      // 关闭条目变化动画
      val animator = this.itemAnimator as DefaultItemAnimator
      animator.supportsChangeAnimations = false
      adapter = this@CouponListFragment.adapter
    }.also {
      adapter.setNewData(ArrayList())
      it.layoutManager = LinearLayoutManager(this.context)
      it.addItemDecoration(
        SubscribeItemDecoration(this, 2)
      )
      it.addOnItemTouchListener(
        SubscribeChildClickListener(this, 2)
      ) //加载更多
      // Paging is turned on only for lost coupons; the available list has no load-more listener.
      if (type == TYPE_LOSE) {
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener(
          CouponFragmentListener(this@CouponListFragment),
          couponListView
        )
      }
    }

    val stateLayout = binding!!.couponListStatus
    StatusPresenter(stateLayout).also {
      it.showEmptyWithDesc(
        R.drawable.img_order_empty,
        getString(
          if (this.type == TYPE_AVAILABLE) R.string.coupon_list_empty else
            R.string.coupon_list_lose_empty
        )
      )
      // The retry button reuses CouponClickListener in reTry mode, which shows loading and calls
      // loadCoupons again.
      it.showErrorWithRetry(getString(R.string.state_error),
        CouponClickListener(this, CouponClickListener.reTry))
    }.also {
      mStateHelper = it
    }
  }
  private fun setupList(component: ComponentResource<List<Coupon>>) {
    val state = component.state
    when {
      state == ComponentLoading -> mStateHelper.showLoading()
      // For the available list, an end state always shows the empty view. For the lost list, it
      // shows the empty view only when no rows were loaded, and loadMoreEnd stops further page
      // requests.
      state == FeedListEnd -> {
        couponListRefresh.isRefreshing = false
        if (type == TYPE_AVAILABLE) {
          mStateHelper.showEmpty()
        } else {
          if (adapter.data.size == 0) {
            mStateHelper.showEmpty()
          } else {
            mStateHelper.showContent()
          }
          adapter.loadMoreEnd()
        }
      }
      state == SuccessState -> {
        val data = component.data
        // While a load-more is in progress, the page is appended, with null treated as no rows.
        // Otherwise, as after a refresh, the list is replaced.
        if (adapter.isLoading) {
          adapter.addData(data ?: listOf())
        } else {
          adapter.setNewData(data)
        }
        couponListRefresh.isRefreshing = false
        adapter.loadMoreComplete()
        mStateHelper.showContent()
      }
      // Marks any pending load-more as failed, then shows the error view with a message built from
      // the error's message and code.
      state is ComponentState.Error -> {
        adapter.loadMoreFail()
        couponListRefresh.isRefreshing = false
        val error =
          ErrorMessages.getMessage(requireContext(), state.message, state.code)
        mStateHelper.setErrorDesc(error)
        mStateHelper.showError()
      }
    }
  }

  private fun setupCouponPopup(info: CouponPopupInfo) {
    // The list is reloaded each time a coupon-use event arrives, before the popup is shown.
    viewModel.loadCoupons()
    CouponDialog(requireContext(), 0).also {
      it.show()
      it.mBinding.also { binding ->
        binding.title.visibility =
          if (info.title.isEmpty()) View.GONE else View.VISIBLE
        binding.desc.visibility =
          if (info.desc.isEmpty()) View.GONE else View.VISIBLE
        binding.title.text = info.title
        binding.desc.text = info.desc
        // endTime is multiplied by 1000, so it is treated as seconds and passed on as milliseconds
        // to be formatted as year-month-day.
        binding.time.text = String.format(it.context.getString(
          R.string.coupon_time_format),
          DateFormatUtil.formatDate(info.endTime * 1000L, "yyyy-MM-dd"))
        val buttonText = info.buttonText
        // An empty button text falls back to the close label.
        val text = if (buttonText.isEmpty()) {
          it.context.getString(R.string.coupon_popup_dialog_close)
        } else {
          buttonText
        }
        binding.action.text = text
        // The close button appears only when the info carries an action.
        binding.close.visibility = if (info.action.isEmpty()) {
          View.GONE
        } else {
          View.VISIBLE
        }
        binding.action.setOnClickListener(CouponClickListener2(it, 0, info))
      }
    }
  }

  companion object {
    /**
     * TYPE_AVAILABLE is used when no argument is given; LoseCouponActivity passes TYPE_LOSE.
     */
    const val TYPE_AVAILABLE = 1
    const val TYPE_LOSE = 2
  }
}
