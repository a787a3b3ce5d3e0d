/*
 * Hosts the boutique screen, a horizontally paged list of book groups fed by a BoutiqueViewModel's
 * state stream. onAttach creates the view model and starts its request; onCreateView builds the
 * views once, keeps the root view, and subscribes through ensureSubscribe, which turns each state
 * into status-layout changes and pages of three books for BoutiqueAdapter. onDestroyView detaches
 * the cached root and clears the subscription, so the next onCreateView reuses the same views and
 * subscribes again; onDetach clears the view model. The remaining overrides forward lifecycle
 * events to the analytics tracker.
 */
package com.dalnetec.ts.app.ui.boutique

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.ScrollToTopable
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.NewStatusLayout
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elritix.data.BoutiqueDataRepository
import app.analytics.exposure.ExposureViewModel
import io.reactivex.disposables.CompositeDisposable
import app.model.BoutiqueSummary
import resource.ComponentLoading
import resource.ErrorState
import resource.FeedListEnd
import resource.SuccessState
import app.ui.MainThread
import ui.status.StatusPresenter
import app.viewmodel.ViewModelFactory

class BoutiqueFragment : Fragment(), ScrollToTopable {
  /**
   * Book count of the last non-empty success; an empty list leaves the previous value in place.
   */
  var totalCount: Int = 0

  private var recyclerView: RecyclerView? = null
  private var statusLayout: NewStatusLayout? = null
  private var toolbar: Toolbar? = null
  private var adapter: BoutiqueAdapter? = null
  var presenter: BoutiqueViewModel? = null

  var statusViewHelper: StatusPresenter? = null
  private var compositeDisposable: CompositeDisposable? = null

  /**
   * Kept across view destruction so the same views and adapter are reused when the view is created
   * again.
   */
  private var rootView: View? = null

  val _saViewModel: ExposureViewModel by lazy {
    ViewModelProvider(this, ViewModelFactory(4)).get(ExposureViewModel::class.java)
  }

  /**
   * The disposable container and the view model are created here, before onCreateView subscribes
   * to them; both are later dereferenced with !!.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    compositeDisposable = CompositeDisposable()
    val viewModel = BoutiqueViewModel(BoutiqueDataRepository(AppStores.coreStore))
    presenter = viewModel
    viewModel.bindRequest()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Only the first call inflates and wires the views; later calls return the cached root and
    // resubscribe with fromCache true, while the adapter keeps its existing pages.
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.ts_boutique_frag, container, false)
      recyclerView = rootView!!.findViewById(R.id.boutique_list_view)
      statusLayout = rootView!!.findViewById(R.id.boutique_list_status)
      toolbar = rootView!!.findViewById(R.id.toolbar)

      toolbar!!.inflateMenu(R.menu.book_store)
      toolbar!!.setOnMenuItemClickListener(BoutiqueListener(this))

      adapter = BoutiqueAdapter().apply {
        itemClickListener = ItemActionListener(this@BoutiqueFragment, 0)
      }

      adapter!!.setHasStableIds(true)
      adapter!!.setNewData(ArrayList<MultiItemEntity>())
      adapter!!.setOnLoadMoreListener(BoutiqueListener(this), recyclerView)
      // Must be set before any book is clicked, because the adapter's onClick reads its fragment.
      adapter!!.listener = BoutiqueListener(this)

      val statusPresenter = StatusPresenter(statusLayout)
      val emptyHint = getString(R.string.state_list_empty)
      statusPresenter.showEmptyWithDesc(R.drawable.img_page_empty, emptyHint)

      val errorHint = getString(R.string.state_error_hint)
      statusPresenter.showErrorWithRetry(errorHint, SwitchClickListener(this, 7))
      statusViewHelper = statusPresenter

      adapter!!.setLoadMoreView(BoutiqueLoadMoreView())
      recyclerView!!.adapter = adapter
      // A horizontal layout manager together with PagerSnapHelper makes each swipe settle on a
      // single page of up to three books.
      recyclerView!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

      PagerSnapHelper().attachToRecyclerView(recyclerView)

      recyclerView!!.addItemDecoration(StoreMoreItemDecoration(3))
      ensureSubscribe(false)
    } else {
      ensureSubscribe(true)
    }

    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The cached root must leave its old parent, otherwise adding it again after the next
    // onCreateView throws IllegalStateException.
    val parent = rootView!!.parent
    parent?.let {
      (parent as ViewGroup).removeView(rootView)
    }
    // clear, unlike dispose, leaves the container usable, so ensureSubscribe can add a new
    // subscription when the view is created again.
    compositeDisposable!!.clear()
  }

  override fun onDetach() {
    super.onDetach()
    presenter!!.clear()
  }

  override fun scrollToTop() {
    recyclerView!!.scrollToPosition(0)
  }

  fun ensureSubscribe(fromCache: Boolean) {
    // With fromCache true the first emission is dropped, otherwise every emission is handled;
    // updates are applied on the main thread.
    val observer = presenter!!.stateSubject.hide()
      .skip(if (fromCache) 1L else 0L)
      .observeOn(MainThread.scheduler())
      .subscribe { resource ->
        val state = resource.state
        val data = resource.data

        if (state is SuccessState) {
          // A success without data only ends load-more and changes nothing else.
          val books = data as List<BoutiqueSummary>? ?: run {
            adapter!!.loadMoreEnd()
            return@subscribe
          }
          if (books.isNotEmpty()) {
            totalCount = books.size
          }

          statusViewHelper!!.showContent()

          // Split the books into pages of three; the last page may be shorter.
          val booksGroups: ArrayList<List<BoutiqueSummary>> = ArrayList()
          var startIndex: Int
          var endIndex: Int
          // The page count is (size + 2) / 3, rounded up: 7 books give 3 pages holding indexes
          // 0-2, 3-5 and 6, and 0 books give no pages, which empties the adapter.
          for (i in 0 until (books.size + 2) / 3) {
            startIndex = i * 3
            endIndex = 3 * i + 3 - 1
            val group: MutableList<BoutiqueSummary> = ArrayList()
            for (index in startIndex..endIndex) {
              // Indexes past the end occur only on the last page and are skipped.
              if (index <= books.size - 1) {
                group.add(books[index])
              }
            }
            booksGroups.add(group)
          }
          // Each success replaces all pages instead of appending to them.
          adapter!!.setBookGroups(booksGroups)
          adapter!!.loadMoreComplete()
        } else {
          when (state) {
            is ErrorState -> {
              // The full-screen error is shown only when no page is loaded; otherwise the existing
              // pages stay and only load-more reports the failure.
              if (adapter!!.data.size == 0) {
                statusViewHelper!!.showError()
              }
              adapter!!.loadMoreFail()
            }
            is ComponentLoading -> {
              statusViewHelper!!.showLoading()
            }
            is FeedListEnd -> {
              // The empty view appears only when the end state carries an empty list; null data or
              // a non-empty list just ends load-more.
              if (data != null) {
                if ((data as List<BoutiqueSummary>).isEmpty()) {
                  statusViewHelper!!.showEmpty()
                }
              }
              adapter!!.loadMoreEnd()
            }
            else -> Unit
          }
        }
      }

    compositeDisposable!!.add(observer)
  }

  companion object

  /**
   * This and the following overrides call super first and then report the same lifecycle event to
   * the Sensors analytics helper.
   */
  @SensorsDataInstrumented
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  @SensorsDataInstrumented
  override fun onResume() {
    super.onResume()
    FragmentTrackHelper.trackFragmentResume(this)
  }

  @SensorsDataInstrumented
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  @SensorsDataInstrumented
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }
}
