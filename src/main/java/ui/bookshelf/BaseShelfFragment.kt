/*
 * Base for bookshelf list pages: shows books in a three-column grid and leaves the adapter,
 * listeners and data loading to subclasses. The view is inflated once per instance, calling
 * createAdapter and then initListeners, and is reused afterwards; onViewCreated calls initData,
 * and refreshData diffs each new list against the adapter's. onDestroyView detaches the cached
 * view and empties the disposables made in onAttach.
 */
package ui.bookshelf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.R
import app.tasks.DispatchRunnable
import app.model.BookAndExtension as Book
import com.dalnetec.ts.app.ui.ScrollToTopable
import com.dalnetec.ts.app.widget.EmptyView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable

/**
 * page adapter 拆分 fragment 页面
 */
abstract class BaseShelfFragment : Fragment(), ScrollToTopable {

  lateinit var recyclerView: RecyclerView

  /**
   * Never cleared here, so initViews runs once per instance while initData runs on each view
   * creation.
   */
  protected var rootView: View? = null

  /**
   * 引入 [RecyclerView.Adapter]
   */
  protected lateinit var adapter: BaseQuickAdapter<Book, BaseViewHolder>

  /**
   * 引入 [GridLayoutManager]
   */
  private lateinit var gridManager: GridLayoutManager

  private lateinit var emptyView: EmptyView

  protected lateinit var subscription: CompositeDisposable

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Reusing the cached view works because onDestroyView removed it from its old parent.
    val frameLayout: View? = if (rootView == null) {
      val layoutId = R.layout.ts_shelf_frag
      val view = inflater.inflate(layoutId, container, false)
      initViews(view)
      rootView = view
      view
    } else {
      rootView
    }
    return frameLayout
  }

  protected fun initViews(rootView: View) {
    recyclerView = rootView.findViewById(R.id.shelf_list)!!
    gridManager = GridLayoutManager(context, 3)
    emptyView = EmptyView(context)
    recyclerView.layoutManager = gridManager
    // Created before the empty view is set and before initListeners runs, so both can use it.
    adapter = this.createAdapter()
    adapter.emptyView = emptyView
    this.initListeners()
  }

  @SensorsDataInstrumented
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    this.initData()
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  @SensorsDataInstrumented
  override fun onResume() {
    super.onResume()
    // Reports a vertical scroll of -24 pixels as consumed to the nested-scrolling parent,
    // bracketed by start and stop calls.
    recyclerView.startNestedScroll(View.SCROLL_AXIS_VERTICAL)
    recyclerView.dispatchNestedScroll(0, -24, 0, 0, null)
    recyclerView.stopNestedScroll()
    // Runs on an animation frame no earlier than 300 ms later.
    recyclerView.postOnAnimationDelayed(DispatchRunnable(this, 13), 300)
    FragmentTrackHelper.trackFragmentResume(this)
  }


  override fun onAttach(context: Context) {
    super.onAttach(context)
    subscription = CompositeDisposable()
  }

  /**
   * 由子类提供 [RecyclerView.Adapter]
   */
  protected abstract fun createAdapter(): BaseQuickAdapter<Book, BaseViewHolder>

  /**
   * 初始化监听, 由子类去实现
   */
  protected abstract fun initListeners()

  /**
   * 滑动到顶部
   */
  final override fun scrollToTop() {
    // Does nothing unless the fragment is resumed and the adapter holds at least one item.
    if (isResumed) {
      if (adapter.itemCount > 0) {
        recyclerView.scrollToPosition(DEFAULT_INDEX)
      }
    }
  }

  /**
   * 初始化数据, 由子类去实现
   */
  protected abstract fun initData()

  protected fun refreshData(data: List<Book>) {
    // With an empty adapter the list is simply appended, so 0 items plus 5 gives 5, with no diff.
    if (adapter.data.isEmpty()) {
      adapter.addData(data)
    } else {
      // The diff must be computed while adapter.data still holds the old list; true turns on move
      // detection.
      val diffResultUtils = DiffUtil.calculateDiff(BatchLogEvent(adapter.data, data), true)
      val adapterUpdate = d_2(adapter, 1)
      diffResultUtils.dispatchUpdatesTo(adapterUpdate)
      // 对比变化 -> 合并更新
      adapter.setNewData(data)
    }
    // Set on every call, whatever the list size; the adapter shows it only while empty.
    emptyView.setStatus(EmptyView.Status.EMPTY, R.drawable.img_shelf_empty, getString(R.string.shelf_state_empty))
  }

  @SensorsDataInstrumented
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  @SensorsDataInstrumented
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    val parent = rootView?.parent
    if (parent != null) {
      // Detaching lets the next onCreateView attach the same view to a new container.
      val viewGroup = parent as ViewGroup
      viewGroup.removeView(rootView)
    }
    // clear disposes the current subscriptions but keeps the container usable.
    subscription.clear()
  }

  final override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
