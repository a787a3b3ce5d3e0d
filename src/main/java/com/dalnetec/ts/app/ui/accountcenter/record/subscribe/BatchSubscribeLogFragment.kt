/*
 * Shows a paged list of subscription records for one book batch and renders them with
 * SubscribeRecordAdapter. Page requests are offsets sent to viewModel.loadMoreSubject. They are
 * debounced and fetched by the pipeline built in onAttach. Results come back on pageSubject as
 * BatchLogLoadedEvent or BatchLogErrorEvent, and onViewCreated subscribes to them. The status
 * layout then switches between loading, empty, error and content, based on the total rows held and
 * on the last event.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.NewStatusLayout
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ui.status.StatusPresenter

class BatchSubscribeLogFragment : Fragment() {

  private var bookId: Int = 0
  private var batchId: Int = 0

  /**
   * The view model is lazy, so bookId and batchId are captured on first access. onAttach must copy
   * them from the arguments before it touches viewModel, or the view model is built with 0 for
   * both.
   */
  val viewModel by lazy {
    BatchSubscribeLogViewModel(
        bookId,
        batchId,
        AppStores.provideCommonRepository()
    )
  }

  private val disposables = CompositeDisposable()
  private lateinit var toolbar: Toolbar
  private lateinit var statusLayout: NewStatusLayout
  private lateinit var recyclerView: RecyclerView

  internal lateinit var adapter: SubscribeRecordAdapter
  lateinit var stateHelper: StatusPresenter

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      bookId = it.getInt("book_id")
      batchId = it.getInt("batch_id")
    }

    // This pipeline outlives view recreation and runs until onDetach disposes the view model.
    // Requests that arrive within DELAY_MS of each other collapse into the last one. Fetch results
    // are forwarded in the order they complete.
    viewModel.apply {
      val loadMoreDebounced = loadMoreSubject.debounce(
          DELAY_MS, TimeUnit.MILLISECONDS
      )

      // Each page request is loaded from the repository and the result is pushed to pageSubject.
      addDisposable(
          loadMoreDebounced
              .flatMapSingle(BatchSubscribeLogViewModelAttachDisposable1(this)::invoke)
              .doOnNext(BatchSubscribeLogViewModelAttachDisposable2(this)::invoke)
              .subscribe()
      )
    }

    // Offset 0 asks for the first page. Because of the debounce, it is fetched DELAY_MS after
    // attach.
    viewModel.loadMoreSubject.onNext(DEFAULT_FLAG)
  }


  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.batch_subscribe_log_frag, container, false)
  }

  override fun onDestroyView() {
    // Drops only the pageSubject subscription made in onViewCreated, so events stop reaching views
    // that are gone. The fetch pipeline is left to onDetach.
    disposables.clear()
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    viewModel.dispose()
  }

  @SensorsDataInstrumented
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar = view.findViewById(R.id.toolbar)!!
    statusLayout = view.findViewById(R.id.batch_log_statuslayout)!!
    recyclerView = view.findViewById(R.id.batch_log_list)!!

    adapter = SubscribeRecordAdapter(requireContext())
    recyclerView.layoutManager = LinearLayoutManager(requireContext())
    recyclerView.adapter = adapter
    adapter.run {
      setEnableLoadMore(true)
    }

    // Sets up the empty and error views. Retry returns to loading and requests offset 0. That fits
    // because the error view is shown only while no rows are loaded.
    stateHelper = StatusPresenter(statusLayout).apply {
      showEmptyWithDesc(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint))
      showErrorWithRetry(
          getString(R.string.state_error_hint),
          ActionClickListener(
              ACTION_RETRY,
              this@BatchSubscribeLogFragment
          )
      )
    }

    toolbar.setNavigationOnClickListener(
        ActionClickListener(
            ACTION_BACK,
            this
        )
    )

    adapter.setOnLoadMoreListener(
        {
          // Every load-more request sends the number of rows shown as the offset passed to
          // listBatchSubscribeDetail.
          viewModel.loadMoreSubject.onNext(adapter.data.size)
        }, recyclerView
    )

    // A loaded page is appended, and the empty or content state then follows the total row count.
    // Load-more ends when the page itself had no rows. For example, a first page of 0 rows shows
    // the empty state and stops further paging.
    viewModel.pageSubject
        .hide()
        .doOnNext {
          when (it) {
            is BatchLogLoadedEvent -> {
              adapter.run {
                addData(it.data)

                if (data.isEmpty()) {
                  stateHelper.showEmpty()
                } else {
                  stateHelper.showContent()
                }

                if (it.data.isEmpty()) {
                  loadMoreEnd()
                } else {
                  loadMoreComplete()
                }
              }
            }
            is BatchLogErrorEvent -> {
              adapter.run {
                // With no rows yet, the full-screen error with its retry button is shown. Once
                // rows exist, only the load-more footer reports the failure, so the list stays
                // visible.
                if (data.isEmpty()) {
                  stateHelper.showError()
                } else {
                  adapter.loadMoreFail()
                }
              }

            }
          }
        }
        .subscribe()
        .let {
          disposables.add(it)
        }
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  /**
   * This and the following overrides only forward lifecycle and visibility changes to the Sensors
   * Data tracker after the framework call.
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
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }

  companion object {
    const val ACTION_BACK = 1
    const val ACTION_RETRY = 0
    const val DELAY_MS = 200L
    const val DEFAULT_FLAG = 0
  }

}
